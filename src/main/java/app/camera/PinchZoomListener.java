package app.camera;

import android.view.ScaleGestureDetector;

/** A pinch scales the config's zoom ratio by the gesture's scale factor. */
public final class PinchZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    private final CameraXController controller;

    public PinchZoomListener(CameraXController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        controller.setZoomRatio(controller.config.zoomRatio * detector.getScaleFactor());
        return true;
    }
}
