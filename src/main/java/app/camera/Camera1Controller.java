/*
 * Drives a device camera through the legacy android.hardware.Camera API: it opens a camera
 * matching the configured facing, attaches a preview surface, applies stored settings (flash,
 * focus, white balance, exposure, zoom, stabilization) and receives preview frames. Opening goes
 * through openCamera, which waits on settings.cameraClosed and then runs the open on
 * CameraRuntime's background thread while the caller waits on a latch for up to 5 seconds.
 * Parameter changes mostly follow one pattern: read Camera.Parameters, change them, commit them,
 * and log failures instead of propagating them. The lock field serializes preview start, frame
 * processing, focus-mode changes and camera opening, and settings holds the values that are
 * reapplied whenever the preview starts.
 */
package app.camera;

import android.graphics.Rect;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import callbacks.MainThreadTask;
import com.codecorp.CameraResolutions;
import com.codecorp.CameraRuntime;
import com.codecorp.CameraSettings;
import com.google.android.gms.internal.measurement.k2_2;
import enums.EnumOrdinals;
import util.Utils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Implements CameraControl on the legacy API and also acts as its own preview callback, which
 * attachPreview registers and stopPreviewSynchronous removes.
 */
public final class Camera1Controller implements CameraControl, Camera.PreviewCallback {
    /**
     * Monitor shared by preview start, frame handling, focus changes and openAvailableCamera;
     * openCamera is also synchronized, but on the instance itself, which is a separate monitor.
     */
    public final Object lock = new Object();
    /**
     * Scratch array sized to one luminance plane; it is reallocated together with
     * previewByteBuffer whenever the preview size changes, so both always have the same length.
     */
    public byte[] previewBuffer;
    /**
     * Direct buffer receiving the copied plane; it is rewound before and after each put so readers
     * start at position 0.
     */
    public ByteBuffer previewByteBuffer;
    /**
     * Filled by openAvailableCamera and null until a camera has been opened, so setFocus depends
     * on openCamera succeeding first.
     */
    public List supportedFocusModes = null;
    /**
     * Set when triggerAutoFocus starts a focus cycle and cleared by stopPreviewSynchronous;
     * stopPreview reads it to decide whether to cancel autofocus.
     */
    public boolean autoFocusPending = false;
    public Camera camera;
    /**
     * Set by attachPreview and cleared by stopPreview, even when no preview is running.
     */
    public boolean startRequested = false;
    /**
     * Becomes true only after camera.startPreview succeeds in attachPreview; it gates
     * triggerAutoFocus and attachPreview's early return.
     */
    public boolean previewRunning = false;
    /**
     * Index that was passed to Camera.open; getDisplayOrientation uses it to read the sensor's
     * facing and orientation.
     */
    public int cameraId;
    public PreviewView preview;
    public RelativeLayout previewLayout;
    public final AutoFocusCallback autoFocusCallback;
    public final CameraSettings settings;

    public Camera1Controller(CameraSettings cameraSettings) {
        new CameraTask(this, 3);
        // The focus callback is built once here, and every autoFocus request in triggerAutoFocus
        // reuses it.
        autoFocusCallback = new AutoFocusCallback(this);
        settings = cameraSettings;
        // setFocus reaches openCamera through this back-reference.
        settings.controller = this;
    }

    /**
     * Runs under lock from onPreviewFrame, so a frame is never processed while parameters are
     * being changed under the same monitor.
     */
    public final void processPreviewFrame(byte[] data) {
        CameraRuntime s = CameraRuntime.INSTANCE;
        if (!s.active) {
            return;
        }
        System.currentTimeMillis();
        // The preview size is read from the live parameters on every frame, so a size change made
        // by setDecoderResolution applies to the next frame.
        Camera.Size previewSize = camera.getParameters().getPreviewSize();
        int width = previewSize.width;
        int height = previewSize.height;
        // Size of the luminance plane of the preview frame
        int size = width * height;
        System.currentTimeMillis();
        // Example: when the size moves from 640x480 to 1280x720, the length check fails (307200 vs
        // 921600) and both buffers are replaced.
        if (previewBuffer == null || previewBuffer.length != size) {
            previewBuffer = new byte[size];
            previewByteBuffer = ByteBuffer.allocateDirect(size);
        }
        System.currentTimeMillis();
        // A frame is copied only when CameraRuntime has asked for one (frameRequest == 1); every
        // other frame skips the copy.
        if (s.frameRequest == 1) {
            previewByteBuffer.rewind();
            previewByteBuffer.put(data, 0, size);
            previewByteBuffer.rewind();
        }
        System.currentTimeMillis();
        // active is checked again after the copy, so a runtime deactivated in the meantime posts
        // nothing and leaves frameRequest set.
        if (!s.active) {
            return;
        }
        CameraSettings globalSettings = CameraSettings.INSTANCE;
        // Mode 2 counts only frames, mode 3 counts both counters, and any other mode counts
        // nothing.
        if (globalSettings.frameStatsMode == 2) {
            FrameStats.getInstance().frames++;
        }
        if (globalSettings.frameStatsMode == 3) {
            FrameStats stats = FrameStats.getInstance();
            stats.frames++;
            stats.secondaryFrames++;
        }
        if (s.frameRequest == 1) {
            // frameRequest is reset before posting, so one request produces exactly one
            // PreviewFrameTask and later frames are dropped until it is set again.
            s.frameRequest = 0;
            s.frameHandler.post(new PreviewFrameTask(this, width, height, 0));
        }
    }

    public final void setFlashMode(int constant) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            // The requested mode is stored before the camera is touched, so settings.flashMode
            // keeps it even if setParameters throws, and attachPreview reapplies it later.
            settings.flashMode = constant;
            // The constant goes through its ordinal into ModeMaps.flashModeMap: 1 turns the torch
            // on, 2 switches flash off, and any other value leaves the flash mode alone but still
            // commits the parameters.
            switch (ModeMaps.flashModeMap[EnumOrdinals.ordinal(constant)]) {
                case 1:
                    parameters.setFlashMode("torch");
                    break;
                case 2:
                    parameters.setFlashMode("off");
                    break;
                default:
                    break;
            }
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            Log.e("CDL.Camera1", "Could not set flash mode to "
                    + (constant != 1 ? constant != 2 ? constant != 3 ? "null" : "auto" : "on" : "off")
                    + ":" + e.getMessage());
        }
    }

    public final boolean setFocusMode(String focusMode) {
        try {
            // Runs under lock so the change and the follow-up autofocus don't interleave with
            // frame processing; triggerAutoFocus starts a cycle only for the "auto" mode while the
            // preview is running.
            synchronized (lock) {
                Camera.Parameters cameraParameters = camera.getParameters();
                cameraParameters.setFocusMode(focusMode);
                camera.setParameters(cameraParameters);
                triggerAutoFocus();
            }
            return true;
        } catch (Exception e) {
            Utils.logError(e, new StringBuilder("Error in setFocusMode(").append(focusMode).append("): "), "CDL.Camera1");
            return false;
        }
    }

    /**
     * Enables or disables video stabilization when the camera supports it.
     */
    public final void setEis(boolean enabled) {
        try {
            Camera.Parameters cameraParameters = camera.getParameters();
            if (cameraParameters.isVideoStabilizationSupported()) {
                cameraParameters.setVideoStabilization(enabled);
            }
            // The parameters are committed even when stabilization is unsupported; in that case
            // the values read are written back unchanged.
            camera.setParameters(cameraParameters);
        } catch (Exception e) {
            Utils.logError(e, new StringBuilder("Error in setEIS(").append(enabled).append("): "), "CDL.Camera1");
        }
    }

    /**
     * Sets optical image stabilization when the camera reports support for it.
     *
     * @param enabled true to set OIS to "still", false to turn it off
     */
    public final void setOis(boolean enabled) {
        try {
            Camera.Parameters cameraParameters = camera.getParameters();
            String str = "ois";
            // When the camera doesn't report the "ois-supported" key, get returns null and equals
            // throws, so the catch below logs the error and no parameters are committed.
            if (cameraParameters.get("ois-supported").equals("true")) {
                if (enabled) {
                    cameraParameters.set(str, "still");
                } else {
                    // Turning OIS off writes the integer 0 rather than a mode string.
                    cameraParameters.set(str, 0);
                }
            }
            camera.setParameters(cameraParameters);
        } catch (Exception e) {
            Utils.logError(e, new StringBuilder("Error in setOIS(").append(enabled).append("): "), "CDL.Camera1");
        }
    }

    /**
     * This method returns the exposure compensation range of the camera device
     */
    public final int[] getExposureCompensationRange() {
        Camera.Parameters cameraParameters;
        try {
            // The result is ordered {min, max}; null on failure reaches attachPreview, where
            // indexing into it throws and that method's own catch logs it.
            int[] range = new int[2];
            cameraParameters = camera.getParameters();
            int maxExposureCompensation = cameraParameters.getMaxExposureCompensation();
            int minExposureCompensation = cameraParameters.getMinExposureCompensation();
            range[0] = minExposureCompensation;
            range[1] = maxExposureCompensation;
            return range;
        } catch (Exception e) {
            Utils.logError(e, new StringBuilder("Error in getExposureCompensationRange(): "), "CDL.Camera1");
            return null;
        }
    }

    /**
     * Returns the minimum and maximum zoom ratios supported by the camera.
     */
    public final float[] getZoomRatios() {
        try {
            List<Integer> zoomRatios = camera.getParameters().getZoomRatios();
            // The zoom ratios are percentages in ascending order, so the first and last entries
            // give the range; for example [100, …, 400] yields {1.0, 4.0}.
            return new float[]{(zoomRatios.get(0).intValue()) / 100.0f, (zoomRatios.get(zoomRatios.size() - 1).intValue()) / 100.0f};
        } catch (Exception e) {
            Utils.logError(e, new StringBuilder("Error in retrieving Zoom Ratios: "), "CDL.Camera1");
            return null;
        }
    }

    @Override
    public final void open() {
        // With no camera, the condition is just opened so that a waiting openCamera can continue.
        if (camera == null) {
            settings.cameraClosed.open();
        } else if (settings.cameraClosed.block(1)) {
            settings.cameraClosed.close();
            CameraTask task = new CameraTask(this, 2);
            CameraRuntime.INSTANCE.runInBackground(task);
        }
    }

    @Override
    public final String getIso() {
        String str;
        try {
            // Returns null when the camera has no "iso" key, and an empty string when reading
            // fails.
            str = camera.getParameters().get("iso");
        } catch (Exception e) {
            Utils.logError(e, new StringBuilder("Error in getSensitivityBoostValue: "), "CDL.Camera1");
            return "";
        }
        return str;

    }

    /**
     * This method sets the iso from the value stored in the settings.
     */
    @Override
    public final void setIso() {
        Camera.Parameters parameters;
        try {
            parameters = camera.getParameters();
            // Writes settings.isoValue as is; the value is not checked against getIsoValues.
            parameters.set("iso", settings.isoValue);
            camera.setParameters(parameters);
        } catch (Exception e) {
            Utils.logError(e, new StringBuilder("Error in setting Sensitivity Boost(ISO): "), "CDL.Camera1");
        }

    }


    @Override
    public final long[] getFpsRanges() {
        // No frame-rate ranges are reported, so callers receive null.
        return null;
    }

    @Override
    public final int getDecoderResolution() {
        return settings.decoderResolution;
    }

    /**
     * Returns the size of the current camera preview, opening the camera if needed.
     */
    @Override
    public final Size getPreviewSize() {
        Size size;
        // The camera is opened first so the parameters exist; null means opening failed or the
        // parameters couldn't be read.
        if (!openCamera()) {
            return null;
        }
        try {
            Camera.Parameters cameraParameters = camera.getParameters();
            Camera.Size previewSize = cameraParameters.getPreviewSize();
            size = new Size(previewSize.width, previewSize.height);

        } catch (Exception e) {
            Utils.logError(e, new StringBuilder("Error in getPreviewSize(): "), "CDL.Camera1");
            size = null;
        }
        return size;
    }

    /**
     * This method stops the camera from displaying a live video feed.
     */
    @Override
    public final void stopPreview() {
        startRequested = false;
        if (camera != null && previewRunning) {
            // previewRunning is cleared at once, so a following attachPreview won't take its early
            // return while the background stop is still pending.
            previewRunning = false;
            if (autoFocusPending) {
                // A pending autofocus cycle is cancelled before the stop is handed to the
                // background task; autoFocusPending itself is cleared only in
                // stopPreviewSynchronous.
                camera.cancelAutoFocus();
            }
            try {
                CameraRuntime s = CameraRuntime.INSTANCE;
                CameraTask task = new CameraTask(this, 1);
                s.runInBackground(task);

            } catch (Exception e) {
                Utils.logError(e, new StringBuilder("Error in stopCameraPreview(): "), "CDL.Camera1");
            }
        }
    }

    /**
     * Computes the camera display orientation from the screen rotation and the sensor orientation.
     */
    @Override
    public final int getDisplayOrientation() {
        WindowManager windowManager = (WindowManager) k2_2.m().getSystemService("window");
        // Without a window service, the orientation falls back to 0.
        if (windowManager == null) {
            return 0;
        }
        int degrees;
        int rotation = windowManager.getDefaultDisplay().getRotation();
        if (rotation != Surface.ROTATION_0) {
            if (rotation == Surface.ROTATION_90) {
                degrees = 90;
            } else if (rotation != Surface.ROTATION_180) {
                degrees = rotation != Surface.ROTATION_270 ? 0 : 270;
            } else {
                degrees = 180;
            }
        } else {
            degrees = 0;
        }
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        int orientation = cameraInfo.orientation;
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front camera is mirrored, so the sum is negated. Example: sensor 270, rotation 0
            // → (360 − 270) % 360 = 90.
            return (360 - ((orientation + degrees) % 360)) % 360;
        }
        // Back camera example: sensor 90, rotation 90 → (90 − 90 + 360) % 360 = 0; rotation 0
        // gives 90.
        return ((orientation - degrees) + 360) % 360;

    }

    /**
     * Returns the current camera facing direction i.e. either frontFacing or back Facing.
     */
    @Override
    public final int getCameraFacing() {
        return settings.cameraFacing;
    }

    /**
     * Based upon the incoming flag set the focus for the camera.
     *
     * @param constant the focus type
     */
    @Override
    public final boolean setFocus(int constant) {
        // Goes through settings.controller, which the constructor set to this instance; opening
        // also fills supportedFocusModes, which is used below.
        if (!settings.controller.openCamera()) {
            return false;
        }
        try {
            // Only mapped value 1 is handled: continuous-picture is tried first, then
            // continuous-video, and settings.focusMode is updated only when one of them is
            // applied.
            switch (ModeMaps.focusModeMap[EnumOrdinals.ordinal(constant)]) {
                case 1:
                    if (supportedFocusModes.contains("continuous-picture") && setFocusMode("continuous-picture")) {
                        settings.focusMode = constant;
                        return true;
                    } else if (supportedFocusModes.contains("continuous-video") && setFocusMode("continuous-video")) {
                        settings.focusMode = constant;
                        return true;
                    }
                // When neither continuous mode works, case 1 falls through to this branch and
                // returns false; every other mapped value also returns false.
                default:
                    return false;
            }
        } catch (Exception e) {
            Utils.logError(e, new StringBuilder("setFocus: "), "CDL.Camera1");
        }
        return false;
    }

    @Override
    public final void startPreview() {
        if (!openCamera()) {
            Log.e("CDL.Camera1", "startCameraPreview(): could not start camera!");
            // After a failed attempt and a log line, opening is tried once more; each attempt can
            // wait up to 5 s on cameraClosed and up to 5 s on the latch.
            if (!openCamera()) {
                return;
            }
        }
        int displayOrientation;
        try {
            // Only orientation and zoom are applied here; camera.startPreview itself is issued by
            // attachPreview.
            synchronized (lock) {
                displayOrientation = getDisplayOrientation();
                camera.setDisplayOrientation(displayOrientation);
                Log.i("Camera Running", "Camera1");
                setZoom(settings.zoom);
            }
        } catch (Exception e) {
            Utils.logError(e, new StringBuilder("startCamera: "), "CDL.Camera1");
        }
    }

    /**
     * It applies the stored exposure compensation to the camera settings.
     */
    @Override
    public final void applyExposureCompensation() {
        int maxExposureCompensation;
        int minExposureCompensation;
        float exposureCompensationStep;
        try {
            Camera.Parameters cameraParameters = camera.getParameters();
            minExposureCompensation = cameraParameters.getMinExposureCompensation();
            maxExposureCompensation = cameraParameters.getMaxExposureCompensation();
            exposureCompensationStep = cameraParameters.getExposureCompensationStep();
            // A 0..0 range or a non-positive step means exposure compensation is unsupported, so
            // nothing is committed. The value isn't clamped here; attachPreview clamps it before
            // calling this.
            if ((maxExposureCompensation != 0 || minExposureCompensation != 0) && exposureCompensationStep > 0.0f) {
                cameraParameters.setExposureCompensation(settings.exposureCompensation);
                camera.setParameters(cameraParameters);
            }
        } catch (Exception e) {
            Utils.logError(e, new StringBuilder("Error in setExposureCompensation(): "), "CDL.Camera1");
        }

    }

    /**
     * It returns the layout used to handle the incoming preview of the camera frame on the device.
     */
    @Override
    public final RelativeLayout getPreviewLayout() {
        // Built lazily by attachPreview, which also tries to start the preview as a side effect.
        if (previewLayout == null) {
            previewLayout = attachPreview();
        }
        return previewLayout;
    }

    /**
     * Creates the preview layout if needed and starts the camera preview on it.
     */
    @Override
    public final RelativeLayout attachPreview() {
        startRequested = true;
        // A layout is created only together with a new PreviewView, and the view goes in at index
        // 0.
        if (preview == null) {
            preview = new PreviewView(this, k2_2.m());
            if (previewLayout == null) {
                previewLayout = new RelativeLayout(k2_2.m());
                previewLayout.addView(preview, 0);
            }
        }
        // A running preview returns the existing layout without touching the camera.
        if (previewRunning && previewLayout != null) {
            return previewLayout;
        }
        try {
            synchronized (lock) {
                Objects.toString(settings.surfaceHolder);
                boolean surfaceReady = settings.surfaceReady;
                SurfaceHolder surfaceHolder = settings.surfaceHolder;
                String str = "Camera Running";
                // The preview display is attached only when the surface is ready; otherwise
                // orientation and zoom are still set, but the preview isn't started.
                if (surfaceHolder != null && surfaceReady) {
                    camera.setPreviewDisplay(surfaceHolder);
                }
                int displayOrientation = getDisplayOrientation();
                camera.setDisplayOrientation(displayOrientation);
                Log.i(str, "Camera1");
                setZoom(settings.zoom);
                if (settings.surfaceReady) {
                    camera.startPreview();
                    previewRunning = true;
                    // After the preview starts, the stored flash, focus and white-balance settings
                    // are reapplied in this order.
                    setFlashMode(settings.flashMode);
                    setFocus(settings.focusMode);
                    setWhiteBalance(settings.whiteBalanceMode, settings.whiteBalanceEnabled);
                    settings.exposureCompensation = settings.preferences.getInt("custom_exposure_comp_val", 0);
                    // The stored value is clamped to the range: with a range of [-12, 12], a
                    // stored 20 becomes 12 and -15 becomes -12. Each comparison re-reads the
                    // parameters.
                    if (settings.exposureCompensation >= getExposureCompensationRange()[1]) {
                        settings.exposureCompensation = getExposureCompensationRange()[1];
                    } else if (settings.exposureCompensation <= getExposureCompensationRange()[0]) {
                        settings.exposureCompensation = getExposureCompensationRange()[0];
                    }
                    applyExposureCompensation();
                }
                CameraHelper.update();
                // The frame callback is registered last, after the preview has started and the
                // settings have been applied.
                camera.setPreviewCallback(Camera1Controller.this);
            }
        } catch (Exception e) {
            Utils.logError(e, new StringBuilder("startCameraPreview: "), "CDL.Camera1");
        }
        return previewLayout;


    }

    /**
     * Latency is not reported by this implementation.
     */
    @Override
    public final long getLatency() {
        return 0;
    }

    @Override
    public final void onPreviewFrame(byte[] data, Camera c) {
        // Frames from any camera other than the current one are dropped, for example frames still
        // arriving from an earlier instance.
        if (c != camera) {
            Log.e("CDL.Camera1", "Got preview frame for wrong camera!");
            return;
        }
        CameraRuntime s = CameraRuntime.INSTANCE;
        if (!s.active) {
            return;
        }
        ArrayList arrayList = settings.frameListeners;
        // Each frame posts a MainThreadTask to the main looper, but only when frame listeners are
        // registered.
        if (arrayList != null && arrayList.size() > 0) {
            try {
                new Handler(Looper.getMainLooper()).post(new MainThreadTask(3, this));
            } catch (Exception e) {
                Log.e("CDL.Camera1", e.getMessage());
            }
        }
        try {
            // The lock is held so frame processing doesn't overlap parameter changes made under
            // the same monitor.
            synchronized (lock) {
                processPreviewFrame(data);
            }
        } catch (Exception e) {
            Utils.logError(e, new StringBuilder("Error in onPreviewFrame:"), "CDL.Camera1");
        }
    }

    /**
     * This method opens the camera and makes it ready to display the video feed
     */
    @Override
    public final synchronized boolean openCamera() {
        // A one-element array lets OpenCameraTask report its result back to this thread.
        boolean[] opened = new boolean[1];
        // The wait for cameraClosed lasts up to 5 s; on timeout the method only logs and then
        // carries on.
        if (!settings.cameraClosed.block(5000)) {
            Log.e("CDL.Camera1", "openCamera(): Timeout waiting for camera to close!");
        }
        if (camera != null) {
            return true;
        }
        // On the background thread the camera is opened directly, instead of posting a task and
        // waiting for it from that same thread.
        if (Thread.currentThread() == CameraRuntime.INSTANCE.backgroundThread) {
            Log.w("CDL.Camera1", "openCamera() called on background thread!");
            return openAvailableCamera();
        }
        CountDownLatch countDownLatch = new CountDownLatch(1);
        CameraRuntime.INSTANCE.runInBackground(new OpenCameraTask(this, opened, countDownLatch, 0));
        try {
            // The await result is ignored; after a timeout, success depends on whether the task
            // has already set opened[0] and camera.
            countDownLatch.await(5000, TimeUnit.MILLISECONDS);
            return opened[0] && camera != null;
        } catch (InterruptedException e) {
            Log.e("CDL.Camera1", "Timeout waiting for camera to open");
            return false;
        }
    }

    /**
     * Sets the decoder Resolution
     *
     * @param decoderResolution the decoder resolution constant
     */
    @Override
    public final void setDecoderResolution(int decoderResolution) {
        // The value is stored even with no camera, so openAvailableCamera applies it after
        // opening.
        settings.decoderResolution = decoderResolution;
        if (camera == null) {
            return;
        }
        try {
            Size deriveCameraResolutionFromDecoder = CameraResolutions.deriveCameraResolutionFromDecoder(decoderResolution);
            Size optimalCameraResolution = CameraResolutions.optimalCameraResolution(camera, deriveCameraResolutionFromDecoder.getWidth(), deriveCameraResolutionFromDecoder.getHeight());
            // When no suitable size exists, the preview size stays unchanged.
            if (optimalCameraResolution == null) {
                deriveCameraResolutionFromDecoder.getHeight();
                deriveCameraResolutionFromDecoder.getWidth();
                return;
            }
            optimalCameraResolution.getWidth();
            optimalCameraResolution.getHeight();
            Camera.Parameters parameters = camera.getParameters();
            optimalCameraResolution.getWidth();
            optimalCameraResolution.getHeight();
            parameters.setPreviewSize(optimalCameraResolution.getWidth(), optimalCameraResolution.getHeight());
            // settings.previewSize is updated before the commit, so it holds the new size even if
            // setParameters then throws.
            settings.previewSize = optimalCameraResolution;
            camera.setParameters(parameters);
            // The picture size is committed separately, so a rejected picture size leaves the
            // already committed preview size in place.
            try {
                parameters.setPictureSize(optimalCameraResolution.getWidth(), optimalCameraResolution.getHeight());
                camera.setParameters(parameters);
            } catch (Exception e) {
                Log.e("CDL.Camera1", "Could not set picture size to match preview size: " + e.getMessage());
            }
        } catch (Exception e) {
            Log.e("CDL.Camera1", "setDecoderResolution(" + Utils.resolutionName(decoderResolution) + "):" + e.getMessage());
        }
    }

    /**
     * It returns the ISO values supported by the camera.
     */
    @Override
    public final ArrayList getIsoValues() {
        ArrayList arrayList;
        try {
            Camera.Parameters parameters = camera.getParameters();
            String str = parameters.get("iso-values");
            // A missing or empty "iso-values" key gives an empty list; a read failure gives null.
            if (str == null || str.equals("")) {
                return new ArrayList();
            }
            // The comma-separated entries are kept as is, without trimming; for example
            // "auto,100,200" yields three strings.
            String[] split = str.split(",");
            ArrayList values = new ArrayList();
            for (String value : split) {
                values.add(String.copyValueOf(value.toCharArray()));
            }
            arrayList = values;
        } catch (Exception e) {
            Utils.logError(e, new StringBuilder("Error in retrieving ISO values: "), "CDL.Camera1");
            return null;
        }
        return arrayList;
    }

    /**
     * Opens the first camera matching the configured facing and applies its initial parameters.
     */
    public final boolean openAvailableCamera() {
        synchronized (lock) {
            int numberOfCameras = Camera.getNumberOfCameras();
            boolean opened = false;
            for (int id = 0; id < numberOfCameras; id++) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(id, cameraInfo);
                int facing = cameraInfo.facing;
                // A back camera is accepted only when cameraFacing is 1 and a front camera only
                // when it is 2; for example, with 2 the back cameras are skipped and the first
                // front camera is opened.
                if ((facing != Camera.CameraInfo.CAMERA_FACING_BACK || settings.cameraFacing == 1) && (facing != Camera.CameraInfo.CAMERA_FACING_FRONT || settings.cameraFacing == 2)) {
                    try {
                        // Missing permission throws inside the try, so it is logged and the loop
                        // moves on to the next camera index.
                        if (ContextCompat.checkSelfPermission(k2_2.m(), "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                            throw new SecurityException("Requires camera permission to be granted.");
                        }
                        Camera openedCamera = Camera.open(id);
                        // camera is assigned before the null check; a null from Camera.open ends
                        // the method with false without trying the remaining indices.
                        camera = openedCamera;
                        if (openedCamera != null) {
                            cameraId = id;
                            Camera.Parameters cameraParameters = openedCamera.getParameters();
                            cameraParameters.getSupportedFlashModes();
                            supportedFocusModes = cameraParameters.getSupportedFocusModes();
                            CameraHelper.update();
                            // camera must be assigned first, because setDecoderResolution returns
                            // early while it is null.
                            setDecoderResolution(settings.decoderResolution);
                            CameraRuntime.INSTANCE.callbackHandler.post(new CameraTask(this, 0));
                            setCenterFocus();
                            setCenterMetering();
                            // On devices where CameraHelper.isGalaxyDevice() is true,
                            // setGalaxyParameters sets stabilization itself; elsewhere EIS is
                            // enabled. Both paths stop the loop after the first camera that opens.
                            if (CameraHelper.isGalaxyDevice()) {
                                setGalaxyParameters();
                                break;
                            }
                            setEis(true);
                            break;
                        }
                        Log.e("CDL.Camera1", "Could not open camera!");
                        return false;
                    } catch (Exception e) {
                        Log.e("CDL.Camera1", "Camera.open(): " + e.getMessage());
                    }
                }
            }
            // When every attempt failed, camera is still null and the method returns false.
            if (camera != null) {
                opened = true;
            }
            return opened;
        }
    }

    public final void setCenterFocus() {
        ArrayList arrayList = new ArrayList();
        // Camera.Area coordinates run from -1000 to 1000 across the view, so this 500x500
        // rectangle covers the central quarter of each dimension, with weight 1.
        arrayList.add(new Camera.Area(new Rect(-250, -250, 250, 250), 1));
        try {
            Camera.Parameters cameraParameters = camera.getParameters();
            if (cameraParameters.getMaxNumFocusAreas() > 0) {
                cameraParameters.setFocusAreas(arrayList);
            }
            // The parameters are committed even when focus areas are unsupported.
            camera.setParameters(cameraParameters);
        } catch (Exception e) {
            Utils.logError(e, new StringBuilder("Error in setCenterFocus(): "), "CDL.Camera1");
        }


    }

    public final void setCenterMetering() {
        ArrayList arrayList = new ArrayList();
        // Uses the same central rectangle as setCenterFocus, this time as the metering area.
        arrayList.add(new Camera.Area(new Rect(-250, -250, 250, 250), 1));
        try {
            Camera.Parameters cameraParameters = camera.getParameters();
            if (cameraParameters.getMaxNumMeteringAreas() > 0) {
                cameraParameters.setMeteringAreas(arrayList);
            }
            camera.setParameters(cameraParameters);
        } catch (Exception e) {
            Utils.logError(e, new StringBuilder("Error in setCenterMetering(): "), "CDL.Camera1");
        }
    }

    public final void setGalaxyParameters() {
        Camera.Parameters cameraParameters;
        try {
            cameraParameters = camera.getParameters();
            // Each key is changed only when its "-values" list is present and the current value
            // differs, so cameras without these keys keep their settings.
            if (cameraParameters.get("phase-af-values") != null && !cameraParameters.get("phase-af").equals("on")) {
                cameraParameters.set("phase-af", "on");
            }
            if (((cameraParameters.get("metering-values") != null && !cameraParameters.get("metering-values").isEmpty()) || (cameraParameters.get("auto-exposure-values") != null && !cameraParameters.get("auto-exposure-values").isEmpty())) && !cameraParameters.get("metering").equals("spot")) {
                cameraParameters.set("metering", "spot");
            }
            if (cameraParameters.get("denoise-values") != null && !cameraParameters.get("denoise-values").isEmpty() && !cameraParameters.get("denoise").equals("denoise-off")) {
                cameraParameters.set("denoise", "denoise-off");
            }
            // The parameters read at the start are committed before setEis, setOis and the ZSL
            // block each read and commit their own.
            camera.setParameters(cameraParameters);
            // The listed models get both EIS and OIS off; every other model gets EIS off and OIS
            // on.
            if (Build.MODEL.contains("SM-G930") || Build.MODEL.contains("SM-G891A") || Build.MODEL.contains("SM-G935")) {
                setEis(false);
                setOis(false);
            } else {
                setEis(false);
                setOis(true);
            }
            // ZSL has its own try block, so a failure there is logged without aborting the
            // settings already applied.
            try {
                Camera.Parameters zslParameters = camera.getParameters();
                if (zslParameters.get("zsl-values") != null) {
                    zslParameters.set("zsl", "on");
                }
                camera.setParameters(zslParameters);
            } catch (Exception e) {
                Utils.logError(e, new StringBuilder("Error in setZSL(true): "), "CDL.Camera1");
            }
        } catch (Exception e) {
            Utils.logError(e, new StringBuilder("Error in setGalaxyParameters(): "), "CDL.Camera1");
        }
    }

    public final void triggerAutoFocus() {
        Objects.toString(camera);
        Camera currentCamera = camera;
        if (currentCamera != null) {
            String focusMode;
            try {
                focusMode = currentCamera.getParameters().getFocusMode();
            } catch (Exception e) {
                Utils.logError(e, new StringBuilder("Error in getFocusMode(): "), "CDL.Camera1");
                focusMode = null;
            }
            // An autofocus cycle starts only in "auto" focus mode with the preview running; the
            // pending flag is set only after autoFocus returns without throwing.
            if ("auto".equals(focusMode) && previewRunning) {
                try {
                    camera.autoFocus(autoFocusCallback);
                    autoFocusPending = true;
                } catch (Exception e) {
                    Utils.logError(e, new StringBuilder("mCamera.autoFocus(autoFocusCallback): "), "CDL.Camera1");
                }
            }
        }
    }

    public final void stopPreviewSynchronous() {
        try {
            synchronized (lock) {
                if (camera == null) {
                    Log.e("CDL.Camera1", "stopCameraPreviewSynchronous(): mCamera is null!");
                    return;
                }
                CameraHelper.update();
                // The callback is removed before stopping, so no frame reaches onPreviewFrame
                // after this point; autoFocusPending is then cleared.
                camera.setPreviewCallback(null);
                camera.stopPreview();
                autoFocusPending = false;
            }
        } catch (Exception e) {
            Utils.logError(e, new StringBuilder("Error in stopCameraPreviewSynchronous(): "), "CDL.Camera1");
        }
    }

    public final void setZoom(float f) {
        try {
            float[] zoomRange = getZoomRatios();
            // A null range from getZoomRatios throws here and is logged by the catch below. An
            // out-of-range value leaves settings.zoom unchanged.
            if (f > zoomRange[1] || f < zoomRange[0]) {
                Log.e("CDL.Camera1", "Passed zoom value in setZoom is not in the supported range");
                return;
            }
            Camera.Parameters cameraParameters = camera.getParameters();
            // The factor becomes a truncated percentage, for example 1.555 → 155, matching the
            // units of getZoomRatios.
            int percent = (int) (f * 100.0f);
            // settings.zoom is stored before the index lookup and commit, so it keeps the new
            // value even if those steps fail.
            settings.zoom = f;
            List<Integer> zoomRatios = cameraParameters.getZoomRatios();
            float[] ratios = new float[zoomRatios.size()];
            for (int index = 0; index < zoomRatios.size(); index++) {
                ratios[index] = zoomRatios.get(index);
            }
            // When there is no exact match, the insertion point picks the next higher ratio: for
            // ratios [100, 150, 200] and 175, binarySearch returns -3 and the index becomes 2
            // (200%).
            int binarySearch = Arrays.binarySearch(ratios, percent);
            if (binarySearch < 0) {
                binarySearch = Math.abs(binarySearch) - 1;
            }
            // The index must lie within 0..getMaxZoom to be applied; otherwise nothing is
            // committed.
            if (binarySearch <= cameraParameters.getMaxZoom() && binarySearch >= 0) {
                cameraParameters.setZoom(binarySearch);
                camera.setParameters(cameraParameters);
            }
        } catch (Exception e) {
            Utils.logError(e, new StringBuilder("Error in setting Camera Zoom: "), "CDL.Camera1");
        }
    }

    public final void setWhiteBalance(String mode, boolean enabled) {
        try {
            Camera.Parameters cameraParameters = camera.getParameters();
            if (cameraParameters == null) {
                return;
            }
            // Disabling only records the flag and leaves the camera's current white balance in
            // place; when enabling, the mode and flag are stored only after the commit succeeds.
            if (enabled) {
                cameraParameters.setWhiteBalance(mode);
                camera.setParameters(cameraParameters);
                settings.whiteBalanceEnabled = true;
                settings.whiteBalanceMode = mode;
                return;
            }
            settings.whiteBalanceEnabled = false;
        } catch (Exception e) {
            Utils.logError(e, new StringBuilder("Could not set White Balance mode to ").append(mode).append(":"), "CDL.Camera1");
        }

    }
}
