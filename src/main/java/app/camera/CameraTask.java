/*
 * Runnable whose kind picks one Camera1Controller step: publishing its camera to the shared
 * runtime, stopping the preview synchronously, or releasing the camera; other kinds do nothing.
 */
package app.camera;

import com.codecorp.CameraRuntime;

public final class CameraTask implements Runnable {
    public final Camera1Controller controller;
    public final int kind;

    public CameraTask(Camera1Controller controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        Camera1Controller c = controller;
        switch (kind) {
            case 0:
                CameraRuntime.INSTANCE.openedCamera = c.camera;
                return;
            case 1:
                c.stopPreviewSynchronous();
                return;
            case 2:
                // Release and clearing share the controller's lock, so code holding that lock
                // never sees a released camera still referenced.
                synchronized (c.lock) {
                    c.camera.release();
                    c.camera = null;
                }
                // Opens the cameraClosed gate only after release, so anything waiting on it
                // continues once the camera is free.
                c.settings.cameraClosed.open();
                return;
            default:
        }
    }
}
