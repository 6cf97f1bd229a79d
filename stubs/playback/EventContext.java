// Stand-in for the media library's analytics event time.
package playback;

public final class EventContext {
}
