/*
 * Static wrappers around single platform calls: a lookup of a camera's recommended ten-bit dynamic
 * range, two accessibility node queries, and one shortcut builder setter.
 */
package shortcut.compat;

import android.content.pm.ShortcutInfo;
import android.hardware.camera2.CameraCharacteristics;
import android.view.accessibility.AccessibilityNodeInfo;

import camerainfo.CharacteristicsWrapper;

import cameracore.DynamicRangeSpec;

import dynamicrange.DynamicRangeProfiles;

public abstract class NodeInfoShortcuts {

    public static DynamicRangeSpec lookupDynamicRangeProfile(CharacteristicsWrapper characteristics) {
        Long profile = (Long) characteristics.get(CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE);
        // Null when the camera reports no recommended profile; otherwise the profile is looked up
        // in profileToRange.
        if (profile != null) {
            return (DynamicRangeSpec) DynamicRangeProfiles.profileToRange.get(profile);
        }

        return null;
    }

    public static String getNodeUniqueId(AccessibilityNodeInfo nodeInfo) {
        return nodeInfo.getUniqueId();
    }

    public static boolean isNodeTextSelectable(AccessibilityNodeInfo nodeInfo) {
        return nodeInfo.isTextSelectable();
    }

    public static void setExcludedFromSurfaces(ShortcutInfo.Builder builder) {
        // Zero is an empty set of surface flags, so the shortcut is excluded from no surface.
        builder.setExcludedFromSurfaces(0);
    }
}
