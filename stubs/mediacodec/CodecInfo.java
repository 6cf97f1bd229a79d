// Stand-in for the media library's decoder information: MIME type and largest frame it decodes.
package mediacodec;

import media.TrackFormat;

public class CodecInfo {
    public final String mimeType;
    public final int maxWidth;
    public final int maxHeight;

    public CodecInfo(String mimeType, int maxWidth, int maxHeight) {
        this.mimeType = mimeType;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public boolean isFormatSupported(TrackFormat format, boolean seamless) {
        return format.width <= maxWidth && format.height <= maxHeight;
    }
}
