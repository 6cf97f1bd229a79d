/*
 * Hands a captured preview frame to the runtime: kind 0 passes a Camera1 controller's preview
 * buffer with both values narrowed to int, kind 1 a CameraX controller's frame buffer with both
 * longs; other kinds do nothing.
 */
package app.camera;

import com.codecorp.CameraRuntime;
import com.codecorp.CameraSession;

public final class PreviewFrameTask implements Runnable {
    public final Object controller;
    public final long first;
    public final long second;
    public final int kind;

    /**
     * controller must match kind, or the cast in run throws ClassCastException.
     */
    public PreviewFrameTask(Object controller, long first, long second, int kind) {
        this.controller = controller;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                CameraRuntime.INSTANCE.onFrame(((Camera1Controller) controller).previewByteBuffer, (int) first, (int) second);
                return;
            case 1:
                CameraSession.INSTANCE.onFrame(((CameraXController) controller).frameBuffer, first, second);
                return;
            default:
        }
    }
}
