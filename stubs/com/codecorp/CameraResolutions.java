// Stand-in for the camera SDK's table from decoder resolutions to camera sizes (the controller's 16:9 table for 1..4).
package com.codecorp;

import android.hardware.Camera;
import android.util.Size;
import app.camera.CameraXController;

import java.util.List;

public final class CameraResolutions {
    public static Size deriveCameraResolutionFromDecoder(int resolution) {
        return resolution >= 1 && resolution <= 4 ? CameraXController.sizeForResolution(resolution) : new Size(1280, 720);
    }

    public static Size optimalCameraResolution(Camera camera, int width, int height) {
        List<Camera.Size> sizes = camera.getParameters().getSupportedPreviewSizes();
        Camera.Size best = null;
        if (sizes != null) {
            for (Camera.Size s : sizes) {
                if (best == null || Math.abs(s.width - width) + Math.abs(s.height - height) < Math.abs(best.width - width) + Math.abs(best.height - height)) {
                    best = s;
                }
            }
        }
        return best == null ? null : new Size(best.width, best.height);
    }
}
