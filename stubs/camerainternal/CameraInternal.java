// Stand-in for the camera library's internal camera (its info and control).
package camerainternal;

import cameraimpl.CameraInfo;

public final class CameraInternal {
    public final CameraInfo cameraInfo;
    public final CameraControlImpl cameraControl;

    public CameraInternal(CameraInfo cameraInfo, CameraControlImpl cameraControl) {
        this.cameraInfo = cameraInfo;
        this.cameraControl = cameraControl;
    }
}
