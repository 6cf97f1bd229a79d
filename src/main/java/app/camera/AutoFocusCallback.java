/*
 * Camera1 auto-focus callback that clears the controller's pending flag when focus finishes,
 * whether it succeeded or not, so another focus request can go ahead.
 */
package app.camera;

import android.hardware.Camera;

public final class AutoFocusCallback implements Camera.AutoFocusCallback {
    public final Camera1Controller controller;

    public AutoFocusCallback(Camera1Controller controller) {
        this.controller = controller;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        controller.autoFocusPending = false;
    }
}
