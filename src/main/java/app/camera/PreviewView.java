/*
 * SurfaceView that keeps the Camera1 controller's settings in step with its surface: it records
 * the holder and a ready flag as the surface appears, changes and goes away, and attaches the
 * preview on creation when a start was already requested.
 */
package app.camera;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public final class PreviewView extends SurfaceView implements SurfaceHolder.Callback {
    public final Camera1Controller controller;

    public PreviewView(Camera1Controller controller, Context context) {
        super(context);
        this.controller = controller;
        // Registers itself so the three surface callbacks below reach the controller.
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        controller.settings.surfaceHolder = holder;
        controller.settings.surfaceReady = true;
        // A start requested before the surface existed is finished here, once a holder is
        // available.
        if (controller.startRequested) {
            controller.attachPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        controller.settings.surfaceHolder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        controller.settings.surfaceHolder = null;
        controller.settings.surfaceReady = false;
    }
}
