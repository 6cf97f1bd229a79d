// Stand-in for the camera SDK's settings object that its controller reads and writes.
package com.codecorp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.ConditionVariable;
import android.util.Size;
import android.view.SurfaceHolder;

import app.camera.CameraControl;
import com.google.android.gms.internal.measurement.k2_2;

import java.util.ArrayList;

public final class CameraSettings {
    public static CameraSettings INSTANCE;
    public CameraControl controller;
    public final ConditionVariable cameraClosed = new ConditionVariable(true);
    public final SharedPreferences preferences;
    public final ArrayList<Runnable> frameListeners = new ArrayList<>();
    public int cameraFacing = 1;
    public int decoderResolution;
    public int flashMode;
    public int focusMode;
    public float zoom = 1f;
    public String isoValue;
    public boolean whiteBalanceEnabled;
    public String whiteBalanceMode;
    public int exposureCompensation;
    public int frameStatsMode;
    public Size previewSize;
    public SurfaceHolder surfaceHolder;
    public boolean surfaceReady;

    public CameraSettings() {
        Context context = k2_2.m();
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        INSTANCE = this;
    }
}
