// Stand-in for the media library's codec utilities.
package mediacodec;

import media.TrackFormat;

public final class CodecUtil {
    public static String alternateMimeType(TrackFormat format) {
        return "audio/eac3-joc".equals(format.sampleMimeType) ? "audio/eac3" : null;
    }
}
