// Stand-in for the camera SDK's table from decoder resolutions to camera sizes.
package com.codecorp;

import android.hardware.Camera;
import android.util.Size;

import java.util.List;

public final class CameraResolutions {
    public static Size deriveCameraResolutionFromDecoder(int resolution) {
        switch (resolution) {
            case 1:
                return new Size(640, 360);
            case 3:
                return new Size(1920, 1080);
            case 4:
                return new Size(3840, 2160);
            default:
                return new Size(1280, 720);
        }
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
