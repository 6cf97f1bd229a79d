// Stand-in for the media library's load event information.
package loading;

public final class LoadEvent {
}
