// Stand-in for the camera library's executors.
package executor;

public final class CameraXExecutors {
    private static final DirectExecutor DIRECT = new DirectExecutor();

    public static DirectExecutor directExecutor() {
        return DIRECT;
    }
}
