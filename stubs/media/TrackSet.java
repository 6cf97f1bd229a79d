// Stand-in for the media library's group of tracks.
package media;

public class TrackSet {
    public final int length;

    public TrackSet(TrackFormat... formats) {
        this.length = formats.length;
    }
}
