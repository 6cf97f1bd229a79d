// Stand-in for the camera library's map from Camera2 dynamic range profiles to dynamic ranges.
package dynamicrange;

import java.util.HashMap;

import cameracore.DynamicRangeSpec;

public final class DynamicRangeProfiles {
    public static final HashMap<Long, DynamicRangeSpec> profileToRange = new HashMap<>();

    static {
        profileToRange.put(android.hardware.camera2.params.DynamicRangeProfiles.STANDARD, DynamicRangeSpec.SDR);
        profileToRange.put(android.hardware.camera2.params.DynamicRangeProfiles.HLG10, DynamicRangeSpec.HLG_10_BIT);
        profileToRange.put(android.hardware.camera2.params.DynamicRangeProfiles.HDR10, DynamicRangeSpec.HDR10_10_BIT);
        profileToRange.put(android.hardware.camera2.params.DynamicRangeProfiles.HDR10_PLUS, DynamicRangeSpec.HDR10_PLUS_10_BIT);
        for (long profile = 16; profile <= 128; profile <<= 1) {
            profileToRange.put(profile, DynamicRangeSpec.DOLBY_VISION_10_BIT);
        }
        for (long profile = 256; profile <= 2048; profile <<= 1) {
            profileToRange.put(profile, DynamicRangeSpec.DOLBY_VISION_8_BIT);
        }
    }
}
