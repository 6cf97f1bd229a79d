// Stand-in for the camera library's completer resolver; it returns a label for the future.
package futures;

public interface SessionUpdater {
    Object updateSessionConfig(FutureCompleter completer);
}
