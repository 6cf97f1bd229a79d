// Stand-in for the camera library's image reader.
package cameraimpl;

import cameracore.ImageProxy;

public interface ImageSource {
    ImageProxy acquireLatestImage();
}
