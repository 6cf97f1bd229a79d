/*
 * Forwards touch events to a ScaleGestureDetector, whose listener, such as PinchZoomListener,
 * turns pinches into zoom changes; the kind argument is ignored.
 */
package app.camera;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/** Hands the preview's touch events to its scale gesture detector. */
public final class PinchZoomTouchListener implements View.OnTouchListener {
    private final ScaleGestureDetector detector;

    public PinchZoomTouchListener(int kind, ScaleGestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
