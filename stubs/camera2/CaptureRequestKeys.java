// Stand-in for the camera library's Camera2 capture-request option ids.
package camera2;

import android.hardware.camera2.CaptureRequest;

public final class CaptureRequestKeys {
    public static String of(CaptureRequest.Key<?> key) {
        return "camera2.captureRequest.option." + key.getName();
    }
}
