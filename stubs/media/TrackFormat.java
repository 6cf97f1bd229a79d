// Stand-in for the media library's track format.
package media;

public class TrackFormat {
    public final String sampleMimeType;
    public final int width;
    public final int height;

    public TrackFormat(String sampleMimeType, int width, int height) {
        this.sampleMimeType = sampleMimeType;
        this.width = width;
        this.height = height;
    }
}
