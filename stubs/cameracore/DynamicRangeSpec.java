// Stand-in for the camera library's dynamic range (encoding and bit depth).
package cameracore;

public final class DynamicRangeSpec {
    public static final DynamicRangeSpec SDR = new DynamicRangeSpec(1, 8);
    public static final DynamicRangeSpec HLG_10_BIT = new DynamicRangeSpec(3, 10);
    public static final DynamicRangeSpec HDR10_10_BIT = new DynamicRangeSpec(4, 10);
    public static final DynamicRangeSpec HDR10_PLUS_10_BIT = new DynamicRangeSpec(5, 10);
    public static final DynamicRangeSpec DOLBY_VISION_10_BIT = new DynamicRangeSpec(6, 10);
    public static final DynamicRangeSpec DOLBY_VISION_8_BIT = new DynamicRangeSpec(6, 8);
    public final int encoding;
    public final int bitDepth;

    public DynamicRangeSpec(int encoding, int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }
}
