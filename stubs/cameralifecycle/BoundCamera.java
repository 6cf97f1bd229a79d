// Stand-in for the camera library's camera bound to a lifecycle.
package cameralifecycle;

import camerainternal.CameraInternal;

public final class BoundCamera {
    public final CameraInternal cameraInternal;

    public BoundCamera(CameraInternal cameraInternal) {
        this.cameraInternal = cameraInternal;
    }
}
