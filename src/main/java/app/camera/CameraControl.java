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

    Size getPreviewSize2();

    void stopPreview();

    int getDisplayOrientation();

    int getCameraFacing();

    boolean setFocus(int constant);

    void startPreview();

    void applyExposureCompensation();

    RelativeLayout getPreviewLayout();

    RelativeLayout attachPreview();

    long getLatency();

    boolean openCamera2();

    void setDecoderResolution2(int decoderResolution);

    ArrayList getIsoValues();
}
