// Stand-in for the camera SDK's settings object that its CameraX controller reads and writes.
package com.codecorp;

import android.util.Size;

import java.util.ArrayList;

import app.camera.CameraControl;

public final class CameraConfig extends a_2 {
    public static CameraConfig INSTANCE;
    public CameraControl controller;
    public final ArrayList<Runnable> frameListeners = new ArrayList<>();
    public int afMode = 1;
    public int resolutionIndex = 2;
    public int formatIndex;
    public int torchMode;
    public int statsMode;
    public int exposureCompensation;
    public float zoomRatio = 1f;
    public float focusDistance;
    public Long exposureTime;
    public Integer sensitivity;
    public String awbMode;
    public Size previewSize;

    public CameraConfig() {
        INSTANCE = this;
    }
}
