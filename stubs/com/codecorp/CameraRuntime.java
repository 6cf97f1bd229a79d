// Stand-in for the camera SDK's runtime: its background thread, handlers, active flag and frame hand-off.
package com.codecorp;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.nio.ByteBuffer;

public final class CameraRuntime {
    public static final CameraRuntime INSTANCE = new CameraRuntime();
    public final HandlerThread backgroundThread = new HandlerThread("CameraBackground");
    public final Handler frameHandler;
    public final Handler callbackHandler = new Handler(Looper.getMainLooper());
    private final Handler backgroundHandler;
    public volatile boolean active = true;
    public volatile int frameRequest;
    public volatile Camera openedCamera;
    public ByteBuffer frame;
    public int frameWidth;
    public int frameHeight;

    private CameraRuntime() {
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
        frameHandler = backgroundHandler;
    }

    public void runInBackground(Runnable task) {
        backgroundHandler.post(task);
    }

    public synchronized void onFrame(ByteBuffer buffer, int width, int height) {
        frame = buffer;
        frameWidth = width;
        frameHeight = height;
    }
}
