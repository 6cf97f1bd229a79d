// Stand-in for the media library's playback state value.
package media;

public final class MediaState {
}
