// Stand-in for the media library's group of tracks.
package media;

public class TrackSet {
    public final TrackFormat[] formats;
    public final int length;

    public TrackSet(TrackFormat... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
