// Stand-in for the camera SDK's session: lock, crop and capture flags, frame request, crop region, frame handler and hand-off.
package com.codecorp;

import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;

import java.nio.ByteBuffer;

public final class CameraSession {
    public static final CameraSession INSTANCE = new CameraSession();
    public volatile boolean isLocked;
    public volatile boolean isCropping;
    public volatile boolean isCapturing;
    public volatile int mode;
    public Handler handler;
    public Rect cropRegion;
    public ByteBuffer frame;
    public long timestampNs;
    public long frameIndex;

    public void setCropRegion(Rect region, boolean b1, boolean b2, boolean b3) {
        cropRegion = region;
    }

    public void initHandler() {
        HandlerThread thread = new HandlerThread("CameraSession");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public synchronized void onFrame(ByteBuffer frame, long timestampNs, long frameIndex) {
        this.frame = frame;
        this.timestampNs = timestampNs;
        this.frameIndex = frameIndex;
    }
}
