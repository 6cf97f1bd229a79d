// Stand-in for the camera library's dynamic ranges.
package cameracore;

public final class DynamicRangeSpec {
    /**
     * These constants carry no encoding or bit depth and compare only by identity, unlike the
     * library's dynamic ranges.
     */
    public static final DynamicRangeSpec SDR = new DynamicRangeSpec();
    public static final DynamicRangeSpec HLG_10_BIT = new DynamicRangeSpec();
    public static final DynamicRangeSpec HDR10_10_BIT = new DynamicRangeSpec();
    public static final DynamicRangeSpec HDR10_PLUS_10_BIT = new DynamicRangeSpec();
    public static final DynamicRangeSpec DOLBY_VISION_10_BIT = new DynamicRangeSpec();
    public static final DynamicRangeSpec DOLBY_VISION_8_BIT = new DynamicRangeSpec();
}
