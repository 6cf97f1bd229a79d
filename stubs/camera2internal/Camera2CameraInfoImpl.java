// Stand-in for the camera library's Camera2 camera info.
package camera2internal;

import cameraimpl.CameraInfo;

public final class Camera2CameraInfoImpl implements CameraInfo {
    public final String cameraId;

    public Camera2CameraInfoImpl(String cameraId) {
        this.cameraId = cameraId;
    }
}
