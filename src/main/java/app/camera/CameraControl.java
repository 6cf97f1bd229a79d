/*
 * Common contract a camera controller meets, so callers can open the device, run its preview, and
 * adjust focus, ISO, exposure and decoder resolution without knowing which camera back end sits
 * behind it.
 */
package app.camera;

import android.util.Size;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public interface CameraControl {
    void open();

    String getIso();

    void setIso();

    long[] getFpsRanges();

    int getDecoderResolution();

    Size getPreviewSize();

    void stopPreview();

    int getDisplayOrientation();

    int getCameraFacing();

    boolean setFocus(int constant);

    void startPreview();

    void applyExposureCompensation();

    RelativeLayout getPreviewLayout();

    RelativeLayout attachPreview();

    long getLatency();

    boolean openCamera();

    void setDecoderResolution(int decoderResolution);

    ArrayList getIsoValues();
}
