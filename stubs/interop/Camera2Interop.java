// Stand-in for the camera library's Camera2 interop view of a camera info.
package interop;

import cameraimpl.CameraInfo;

public final class Camera2Interop {
    public final CameraInfo cameraInfoImpl;

    private Camera2Interop(CameraInfo cameraInfoImpl) {
        this.cameraInfoImpl = cameraInfoImpl;
    }

    public static Camera2Interop from(CameraInfo cameraInfo) {
        return new Camera2Interop(cameraInfo);
    }
}
