// Stand-in for the camera library's camera control: torch through the camera manager, zoom and exposure index stored.
package camerainternal;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

public final class CameraControlImpl {
    private final CameraManager cameraManager;
    private final String cameraId;
    public float zoomRatio = 1f;
    public int exposureCompensationIndex;

    public CameraControlImpl(CameraManager cameraManager, String cameraId) {
        this.cameraManager = cameraManager;
        this.cameraId = cameraId;
    }

    public void enableTorch(boolean on) throws CameraAccessException {
        cameraManager.setTorchMode(cameraId, on);
    }

    public void setZoomRatio(float ratio) {
        zoomRatio = ratio;
    }

    public void setExposureCompensationIndex(int index) {
        exposureCompensationIndex = index;
    }
}
