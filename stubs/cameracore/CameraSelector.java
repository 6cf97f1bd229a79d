// Stand-in for the camera library's camera selector.
package cameracore;

import android.hardware.camera2.CameraCharacteristics;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(CameraCharacteristics.LENS_FACING_BACK);
    public final int lensFacing;

    public CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
