/*
 * Runs the default back camera for the CameraControl interface through a private lifecycle owner,
 * a PreviewView inside a RelativeLayout, and a shared provider future that every bind blocks on.
 * buildCamera is the central path: it clears the views, builds or reuses the preview and analysis
 * use cases, groups them in buildUseCaseGroup, binds them to the lifecycle, and then reapplies
 * zoom, torch and pinch handling. open(), setIso, attachPreview and setDecoderResolution tear down
 * and rebuild through it, and the static previewRunning flag decides whether the preview joins the
 * bind. buildAnalysisConfig turns the config's focus, exposure and white balance settings into
 * forced Camera2 request options and picks a 16:9 analysis size through sizeForResolution and
 * findClosest16x9Size. cameraCharacteristics is loaded lazily by several methods and read by the
 * query methods.
 */
package app.camera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.codecorp.CameraConfig;
import com.codecorp.CameraSession;
import com.google.android.gms.internal.measurement.k2_2;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import camera2.CaptureRequestKeys;
import camera2internal.Camera2CameraInfoImpl;
import camera2internal.ResolutionUtil;
import cameracore.CameraSelector;
import cameracore.Image;
import cameracore.ImageAnalysis;
import cameracore.ImageProxy;
import cameracore.Plane;
import cameracore.Preview;
import cameracore.ProviderBuilder;
import cameracore.UseCaseGroupBuilder;
import cameracore.ViewPort;
import cameraimpl.CameraInfo;
import cameraimpl.ImageAnalysisConfig;
import cameraimpl.ImageAnalysisDefaults;
import cameraimpl.OptionPriority;
import cameraimpl.OptionsBundle;
import cameralifecycle.BoundCamera;
import cameralifecycle.CameraXProvider;
import cameralifecycle.ProviderSetup;
import cameraview.ImplementationMode;
import cameraview.PreviewView;
import cameraview.ScaleType;
import concurrent.CallbackFuture;
import config.ConfigBuilder;
import androidx.core.content.ContextCompat;
import executor.CameraXExecutors;
import executor.DirectExecutor;
import app.concurrent.DispatchRunnable;
import futures.ChainedFuture;
import futures.Futures;
import interop.Camera2Interop;
import logging.ErrorLog;
import provider.ProviderSupplier;
import tasks.ChainBuilder;
import tasks.Mapper;
import usecase.UseCaseGroup;
import util.Preconditions;

public final class CameraXController implements CameraControl {
    /**
     * Static, so one flag is shared by every instance; attachPreview sets it, stopPreview clears
     * it, and buildUseCaseGroup leaves the preview out of the bind while it is false.
     */
    public static boolean previewRunning;
    /**
     * Reused across binds: buildCamera builds it only when it is null, so setIso assigns a new one
     * before rebuilding.
     */
    public ImageAnalysis imageAnalysis;
    /**
     * Null until a bind succeeds and again after open(); openCamera, updatePinchZoomListener and
     * attachPreview test it to see whether a camera is bound.
     */
    public BoundCamera camera;
    public final CameraSelector cameraSelector;
    /**
     * Loaded lazily by buildCamera, setFocus or findClosest16x9Size; getFpsRanges, getIsoValues
     * and isAfModeSupported fall back to null or false through their catch blocks while it is
     * still null.
     */
    public CameraCharacteristics cameraCharacteristics;
    public CameraInfo cameraInfo;
    public byte[] frameData;
    /**
     * processFrame copies frameData into this direct buffer, and reallocates the buffer whenever
     * its capacity no longer matches the array's length.
     */
    public ByteBuffer frameBuffer;
    /**
     * Kept between binds; stopPreview detaches its surface and clears it, and buildCamera or
     * attachPreview create a new one when it is null.
     */
    public Preview preview;
    public final CameraConfig config;
    /**
     * Resolves to the camera provider; buildCamera, open and buildUseCaseGroup block on get(), so
     * each of them waits until provider setup has finished.
     */
    public final ChainedFuture cameraProviderFuture;
    public final PreviewView previewView;
    /**
     * Owns the lifecycle the use cases are bound to; pause, stop and resume calls drive its state,
     * and setDecoderResolution reads that state to decide whether to rebind.
     */
    public final LifecycleOwnerImpl lifecycleOwner;
    public RelativeLayout previewContainer;
    public final Object lock;
    public ScaleType scaleType;

    public CameraXController(CameraConfig config) {
        // The registry is moved to INITIALIZED before CREATED, and each move first calls
        // enforceMainThreadIfNeeded, so the constructor has to run on the thread the registry
        // accepts.
        LifecycleOwnerImpl owner = new LifecycleOwnerImpl();
        LifecycleRegistry registry = new LifecycleRegistry(owner);
        owner.lifecycleRegistry = registry;
        registry.enforceMainThreadIfNeeded("setCurrentState");
        registry.moveToState(Lifecycle.State.INITIALIZED);
        LifecycleRegistry ownerRegistry = owner.lifecycleRegistry;
        ownerRegistry.enforceMainThreadIfNeeded("setCurrentState");
        ownerRegistry.moveToState(Lifecycle.State.CREATED);
        this.lifecycleOwner = owner;
        // Binding always uses the default back camera selector; the facing check in
        // findClosest16x9Size changes only which characteristics get loaded.
        this.cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
        this.previewContainer = null;
        this.lock = new Object();
        this.scaleType = ScaleType.FILL_CENTER;
        this.config = config;
        // Back-reference from the config to this controller; findClosest16x9Size reads the facing
        // through it.
        this.config.controller = this;
        this.previewView = new PreviewView(k2_2.m());
        // The view fills its parent, and it is added at index 0 so it stays below any other
        // children of the container.
        this.previewView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.previewContainer = new RelativeLayout(k2_2.m());
        this.previewContainer.addView(this.previewView, 0);
        Context context = k2_2.m();
        CameraXProvider provider = CameraXProvider.INSTANCE;
        CallbackFuture providerFuture;
        // The provider future lives on the singleton and is created at most once under its lock,
        // so every controller instance waits on the same provider setup.
        synchronized (provider.lock) {
            providerFuture = provider.providerFuture;
            if (providerFuture == null) {
                ProviderBuilder providerBuilder = new ProviderBuilder(context);
                providerFuture = k2_2.n(new ProviderSupplier(14, provider, providerBuilder));
                provider.providerFuture = providerFuture;
            }
        }
        ProviderSetup providerSetup = new ProviderSetup(0, context);
        ChainBuilder chainBuilder = new ChainBuilder(13, providerSetup);
        DirectExecutor directExecutor = CameraXExecutors.directExecutor();
        // The setup step is chained after the shared future; with the direct executor the mapping
        // runs on whichever thread completes that future.
        this.cameraProviderFuture = Futures.transformAsync(providerFuture, new Mapper(11, chainBuilder), directExecutor);
    }

    /**
     * Returns the first camera id whose lens faces front, in the order the camera manager lists
     * them, or null when there is none or the service throws CameraAccessException.
     */
    public static String findFrontCameraId() {
        CameraManager cameraManager = (CameraManager) k2_2.m().getSystemService("camera");
        try {
            String[] cameraIds = cameraManager.getCameraIdList();
            for (String id : cameraIds) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    return id;
                }
            }
        } catch (CameraAccessException e) {
            Log.e("CDCameraX", e.toString());
        }
        return null;
    }

    /**
     * Copies the crop rectangle of a three-plane YUV image into one array: the full luma block
     * first, then the chroma samples interleaved. Row and pixel strides are read for each plane,
     * so padded rows and chroma planes with a pixel stride above 1 go through the slow path below.
     */
    public static byte[] toNv21Bytes(ImageProxy imageProxy) {
        Rect cropRect = imageProxy.getCropRect();
        Image image = imageProxy.image;
        int format = image.getFormat();
        int cropWidth = cropRect.width();
        int cropHeight = cropRect.height();
        Plane[] planes = image.getPlanes();
        int pixelCount = cropWidth * cropHeight;
        // Sized from the format's bits per pixel: for a 12-bit format a 640x480 crop gives 307200
        // * 12 / 8 = 460800 bytes, which is 307200 for luma and 153600 for chroma.
        byte[] data = new byte[(ImageFormat.getBitsPerPixel(format) * pixelCount) / 8];
        // Scratch row for the strided path, sized from the luma plane's row stride.
        byte[] rowData = new byte[planes[0].getRowStride()];
        int channelOffset = 0;
        int outputStride = 1;
        for (int planeIndex = 0; planeIndex < planes.length; planeIndex++) {
            // Luma goes first; the two chroma planes are interleaved after it, V before U
            if (planeIndex == 0) {
                channelOffset = 0;
                outputStride = 1;
            } else if (planeIndex == 1) {
                // With pixelCount at the luma end and an output stride of 2, the chroma samples
                // alternate; for a 4x2 crop pixelCount is 8, so plane 2 writes 8 and 10 and plane
                // 1 writes 9 and 11.
                channelOffset = pixelCount + 1;
                outputStride = 2;
            } else if (planeIndex == 2) {
                channelOffset = pixelCount;
                outputStride = 2;
            }
            ByteBuffer buffer = planes[planeIndex].getBuffer();
            int rowStride = planes[planeIndex].getRowStride();
            int pixelStride = planes[planeIndex].getPixelStride();
            // The chroma planes are subsampled by two in both directions, so the crop size and
            // origin are halved for planes 1 and 2; a 640x480 crop reads 320x240 chroma samples
            // starting at (left / 2, top / 2).
            int shift = planeIndex == 0 ? 0 : 1;
            int w = cropWidth >> shift;
            int h = cropHeight >> shift;
            // Moves to the first crop pixel of this plane: rows are skipped by rowStride and
            // columns by pixelStride.
            buffer.position(((cropRect.top >> shift) * rowStride) + ((cropRect.left >> shift) * pixelStride));
            for (int row = 0; row < h; row++) {
                int length;
                // Fast path: source and destination are both contiguous, so the whole row is
                // copied with one bulk get.
                if (pixelStride == 1 && outputStride == 1) {
                    buffer.get(data, channelOffset, w);
                    channelOffset += w;
                    length = w;
                } else {
                    // Reads only up to the last wanted sample, (w - 1) * pixelStride + 1 bytes,
                    // rather than a full stride row; with w 320 and pixelStride 2 that is 639
                    // bytes.
                    length = ((w - 1) * pixelStride) + 1;
                    buffer.get(rowData, 0, length);
                    for (int col = 0; col < w; col++) {
                        data[channelOffset] = rowData[col * pixelStride];
                        channelOffset += outputStride;
                    }
                }
                // Skips the rest of the row stride to reach the next row's crop start. The step is
                // left out after the last row, where the buffer may end before a full stride.
                if (row < h - 1) {
                    buffer.position((buffer.position() + rowStride) - length);
                }
            }
        }
        return data;
    }

    /**
     * Maps a resolution index through SwitchMaps.sizes to one of four 16:9 sizes, and any other
     * result falls back to 1280x720. Within this class the result serves only as a target for
     * findClosest16x9Size.
     */
    public static Size sizeForResolution(int index) {
        switch (SwitchMaps.sizes[ResolutionUtil.ordinalOf(index)]) {
            case 1:
                return new Size(640, 360);
            case 2:
                return new Size(1280, 720);
            case 3:
                return new Size(1920, 1080);
            case 4:
                return new Size(3840, 2160);
            default:
                return new Size(1280, 720);
        }
    }

    /**
     * The crop update and the buffer copy run before the isCapturing check, so they happen on
     * every frame; listener delivery, stats counting and the preview task run only while the
     * session is capturing.
     */
    public final void processFrame(ImageProxy imageProxy) {
        CameraSession session = CameraSession.INSTANCE;
        if (!session.isLocked && !session.isCropping) {
            float scaleX = this.previewView.getScaleX();
            float scaleY = this.previewView.getScaleY();
            int width = this.previewView.getWidth();
            int height = this.previewView.getHeight();
            // Dividing the view size by its scale gives the size of the area that is actually
            // visible. When the view is scaled up (scale > 1) the overflow is negative, and half
            // of it becomes the left or top inset. For example, a width of 1080 at scaleX 1.5
            // gives 720, an overflow of -360, left = 180 and right = 900. A scale of 1 or less
            // clamps the inset to 0.
            int scaledWidth = (int) (width / scaleX);
            int scaledHeight = (int) (height / scaleY);
            int overflowWidth = scaledWidth - width;
            int overflowHeight = scaledHeight - height;
            int left = Math.max(0, -((int) (overflowWidth / 2.0f)));
            int top = Math.max(0, -((int) (overflowHeight / 2.0f)));
            session.setCropRegion(new Rect(left, top, width - left, height - top), false, true, false);
        }
        ByteBuffer buffer = this.frameBuffer;
        // Allocates the buffer when there is none yet or when the frame length no longer matches
        // its capacity.
        if (buffer == null || buffer.capacity() != this.frameData.length) {
            this.frameBuffer = ByteBuffer.allocateDirect(this.frameData.length);
        }
        // This copy runs while mode is still 1, so it is finished before the block at the end
        // resets mode and posts the preview task.
        if (session.mode == 1) {
            this.frameBuffer.rewind();
            this.frameBuffer.put(this.frameData);
            this.frameBuffer.rewind();
        }
        if (!session.isCapturing) {
            return;
        }
        ArrayList listeners = this.config.frameListeners;
        if (listeners != null && listeners.size() > 0) {
            try {
                // Delivery is posted to the main looper, so listeners run on the main thread; a
                // failure to post is only logged.
                new Handler(Looper.getMainLooper()).post(new FrameDeliveryTask(this, 1));
            } catch (Exception e) {
                Log.e("CDCameraX", e.getMessage());
            }
        }
        CameraConfig sharedConfig = CameraConfig.INSTANCE;
        // In stats mode 2 the iso count is raised and logged on each capturing frame. In mode 3
        // both counters go up without logging.
        if (sharedConfig.statsMode == 2) {
            FrameStats stats = FrameStats.get();
            stats.isoCount += 1;
            Log.e("CDCameraX", "agc camera iso count:" + stats.isoCount);
        }
        if (sharedConfig.statsMode == 3) {
            FrameStats stats = FrameStats.get();
            stats.isoCount += 1;
            stats.frameCount += 1;
        }
        // Resetting mode to 0 makes this one-shot: only the first capturing frame after mode is
        // set to 1 posts a PreviewFrameTask, which carries that frame's timestamp and index.
        if (session.mode == 1) {
            session.mode = 0;
            // The session handler is created the first time it is needed.
            if (session.handler == null) {
                session.initHandler();
            }
            session.handler.post(new PreviewFrameTask(this, imageProxy.timestampNs, imageProxy.frameIndex, 1));
        }
    }

    /**
     * Pinch-zoom is installed only while the view is attached to a window and a camera is bound.
     * Otherwise any earlier touch listener is removed, so gestures do nothing while no camera is
     * bound.
     */
    public final void updatePinchZoomListener() {
        if (this.previewView.isAttachedToWindow() && camera != null) {
            ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(this.previewView.getContext(), new PinchZoomListener(this));
            this.previewView.setOnTouchListener(new PinchZoomTouchListener(0, scaleGestureDetector));
            return;
        }
        View target = this.previewView;
        if (target != null) {
            target.setOnTouchListener(null);
        }
    }

    /**
     * Blocks the calling thread until the provider is ready. Any failure from clearing the views
     * through reading characteristics is logged, not thrown, and previewSize is still recomputed
     * afterward.
     */
    public final void buildCamera() throws ExecutionException, InterruptedException {
        CameraConfig cameraConfig = this.config;
        CameraXProvider cameraProvider = (CameraXProvider) this.cameraProviderFuture.get();
        try {
            ViewGroup root = this.previewContainer;
            if (root != null) {
                // The preview view is added again below, so it is removed first to keep it from
                // being added twice to the same parent.
                root.removeAllViewsInLayout();
                this.previewContainer.invalidate();
            }
            // An existing preview means an earlier bind, so the provider is unbound before the use
            // cases are bound again.
            if (this.preview != null) {
                cameraProvider.unbind();
            }
            // The builder is used only when no preview exists yet; an existing preview is kept and
            // gets a fresh surface provider.
            ConfigBuilder builder = new ConfigBuilder(3);
            if (this.preview == null) {
                builder.setTargetType(1);
                this.preview = builder.build();
            }
            this.preview.setSurfaceProvider(this.previewView.getSurfaceProvider());
            previewView.setImplementationMode(ImplementationMode.COMPATIBLE);
            // The viewport comes from the view and is passed into the use-case group below.
            ViewPort viewport = previewView.getViewPort();
            ViewGroup root2 = this.previewContainer;
            if (root2 != null) {
                root2.addView(previewView, 0);
            } else {
                this.previewContainer = new RelativeLayout(k2_2.m());
                this.previewContainer.addView(previewView, 0);
            }
            if (this.imageAnalysis == null) {
                // Built only when none exists, from the current focus mode; a later focus change
                // needs imageAnalysis replaced first, as setIso does.
                this.imageAnalysis = buildAnalysisConfig(getAutoFocusMode());
            }
            UseCaseGroup useCaseGroup = buildUseCaseGroup(this.preview, this.imageAnalysis, viewport);
            this.camera = cameraProvider.bindToLifecycle(this.lifecycleOwner, this.cameraSelector, useCaseGroup);
            this.cameraInfo = this.camera.cameraInternal.cameraInfo;
            // The analyzer runs on the main executor, so analysis callbacks arrive on the main
            // thread.
            this.imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(k2_2.m()), new ChainBuilder(5, this));
            if (camera != null) {
                // Zoom and torch are reapplied from config after every bind; the torch is on only
                // when torchMode is 2.
                setZoomRatio(cameraConfig.zoomRatio);
                updatePinchZoomListener();
                camera.cameraInternal.cameraControl.enableTorch(cameraConfig.torchMode == 2);
                // The characteristics are read through the Camera2 id of the bound camera, so
                // later queries describe the camera that is in use.
                this.cameraCharacteristics = ((CameraManager) k2_2.m().getSystemService("camera"))
                        .getCameraCharacteristics(((Camera2CameraInfoImpl) Camera2Interop.from(camera.cameraInternal.cameraInfo).cameraInfoImpl).cameraId);
            }
        } catch (Exception e) {
            ErrorLog.log(e, new StringBuilder("Exception at buildCamera(): "), "CDCameraX");
        }
        // This runs even after a caught failure, and findClosest16x9Size loads characteristics
        // itself when none were read.
        cameraConfig.previewSize = findClosest16x9Size(sizeForResolution(cameraConfig.resolutionIndex).getWidth(), sizeForResolution(cameraConfig.resolutionIndex).getHeight());
    }

    /**
     * buildCamera passes the returned code to buildAnalysisConfig. An afMode that maps to neither
     * case yields the same code as case 1.
     */
    public final int getAutoFocusMode() {
        switch (SwitchMaps.afModes[ResolutionUtil.ordinalOf(config.afMode)]) {
            case 1:
                return 4;
            case 2:
                return 3;
            default:
                return 4;
        }
    }

    @Override
    public final synchronized void open() {
        // A destroyed lifecycle is only logged. The pause, stop and unbind below still run, and
        // any failure among them is caught and logged.
        if (lifecycleOwner.lifecycleRegistry.state == Lifecycle.State.DESTROYED) {
            Log.e("CDCameraX", "Camera state is destroyed already. Nothing to stop");
        }
        try {
            lifecycleOwner.pause();
            lifecycleOwner.stop();
            ((CameraXProvider) cameraProviderFuture.get()).unbind();
            // Clearing camera makes openCamera schedule a fresh bind on the next
            // resume.
            camera = null;
        } catch (Exception e) {
            Log.e("CDCameraX", "Error in stopCamera(): " + e.getMessage());
        }
    }

    @Override
    public final String getIso() {
        // Always null; no ISO value is kept in this class.
        return null;
    }

    @Override
    public final void setIso() {
        try {
            // open() stops and unbinds first, and resume then moves the lifecycle back up before
            // buildCamera binds again.
            open();
            lifecycleOwner.resume();
            // The new analysis use case is assigned before buildCamera, because that method keeps
            // an existing one instead of building it again.
            this.imageAnalysis = buildAnalysisConfig(1);
            buildCamera();
        } catch (Exception e) {
            ErrorLog.log(e, new StringBuilder("Error in setManualExposureAndISO(): "), "CDCameraX");
        }
    }

    @Override
    public final long[] getFpsRanges() {
        try {
            // Returns the sensor's exposure-time range, which Camera2 reports in nanoseconds, as
            // [lower, upper]. The result is null when the key is absent, when characteristics are
            // not loaded, or when the read throws.
            Range<Long> exposureRange = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE);
            if (exposureRange == null) {
                return null;
            }
            return new long[]{exposureRange.getLower(), exposureRange.getUpper()};
        } catch (Exception e) {
            ErrorLog.log(e, new StringBuilder("Error in getFixedExposureTimeRange(): "), "CDCameraX");
            return null;
        }
    }

    @Override
    public final int getDecoderResolution() {
        // Returns the index as stored, the same value sizeForResolution maps to a target size.
        return config.resolutionIndex;
    }

    @Override
    public final Size getPreviewSize() {
        return null;
    }

    @Override
    public final void stopPreview() {
        // Clearing the flag first makes the next buildUseCaseGroup leave the preview out. The view
        // is removed from its container and the surface detached before the preview is dropped,
        // and buildCamera or attachPreview build a new one when needed.
        previewRunning = false;
        ViewGroup root = this.previewContainer;
        if (root != null) {
            root.removeAllViewsInLayout();
            this.previewContainer.invalidate();
        }
        if (preview != null) {
            try {
                preview.setSurfaceProvider(null);
                preview = null;
            } catch (Exception e) {
                ErrorLog.log(e, new StringBuilder("Error in stopCameraPreview(): "), "CDCameraX");
            }
        } else {
            Log.e("CDCameraX", "Error in stopCameraPreview(): No running preview found");
        }
    }

    @Override
    public final int getDisplayOrientation() {
        WindowManager wm = (WindowManager) k2_2.m().getSystemService("window");
        if (wm == null) {
            return 0;
        }
        // Maps the display rotation constant to degrees; an unrecognised value stays at 0.
        int rotation = wm.getDefaultDisplay().getRotation();
        int degrees = 0;
        if (rotation == Surface.ROTATION_0) {
            degrees = 0;
        } else if (rotation == Surface.ROTATION_90) {
            degrees = 90;
        } else if (rotation == Surface.ROTATION_180) {
            degrees = 180;
        } else if (rotation == Surface.ROTATION_270) {
            degrees = 270;
        }
        // Expects cameraCharacteristics to be loaded. Front lenses add the display rotation and
        // negate the sum, while back lenses subtract it; for example, a back sensor at 90 with the
        // display at 90 gives 0, and a front sensor at 270 with the display at 0 gives (360 - 270)
        // % 360 = 90.
        int orientation = this.cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION).intValue();
        if (cameraCharacteristics.get(CameraCharacteristics.LENS_FACING).intValue() == CameraCharacteristics.LENS_FACING_FRONT) {
            return (360 - ((orientation + degrees) % 360)) % 360;
        }
        return ((orientation - degrees) + 360) % 360;
    }

    @Override
    public final int getCameraFacing() {
        // findClosest16x9Size treats a value of 2 as front-facing.
        return this.config.formatIndex;
    }

    @Override
    public final boolean setFocus(int mode) {
        float lensDistance;
        if (mode == 2) {
            // The characteristics are loaded on demand, but only when a camera is bound to supply
            // the id.
            if (this.cameraCharacteristics == null && camera != null) {
                CameraManager cameraManager = (CameraManager) k2_2.m().getSystemService("camera");
                try {
                    this.cameraCharacteristics = cameraManager.getCameraCharacteristics(((Camera2CameraInfoImpl) Camera2Interop.from(camera.cameraInternal.cameraInfo).cameraInfoImpl).cameraId);
                } catch (CameraAccessException e) {
                    Log.e("CDCameraX", "Error in isFocusDistanceSupported(): " + e.getMessage());
                }
            }
            CameraCharacteristics characteristics = this.cameraCharacteristics;
            try {
                // A null characteristics object or a missing key throws here, and the outer catch
                // treats that as unsupported.
                int support = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL).intValue();
                if (support != CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL) {
                    if (support != CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
                        try {
                            lensDistance = characteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE).floatValue();
                        } catch (Exception e) {
                            Log.w("CDCameraX", "LENS_INFO_MINIMUM_FOCUS_DISTANCE not supported");
                            lensDistance = 0.0f;
                        }
                        // The negated test also rejects NaN, not only values of 0 or below.
                        if (!(lensDistance > 0.0f)) {
                            return false;
                        }
                    } else {
                        return false;
                    }
                }
            } catch (Exception e) {
                ErrorLog.log(e, new StringBuilder("Error in isFocusDistanceSupported: "), "CDCameraX");
                return false;
            }
        } else if (mode != 1 || (!isAfModeSupported(CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE) && !isAfModeSupported(CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO) && !isAfModeSupported(CaptureRequest.CONTROL_AF_MODE_AUTO))) {
            return false;
        }
        this.config.afMode = mode;
        return true;
    }

    @Override
    public final void startPreview() {
        // openCamera schedules work only when no camera is bound; the lifecycle is resumed right
        // away, without waiting for that work.
        openCamera();
        this.lifecycleOwner.resume();
    }

    @Override
    public final void applyExposureCompensation() {
        try {
            // With no camera bound the call throws and is only logged. The stored index is passed
            // on without any range check here.
            this.camera.cameraInternal.cameraControl.setExposureCompensationIndex(config.exposureCompensation);
        } catch (Exception e) {
            ErrorLog.log(e, new StringBuilder("Error in setExposureCompensation(): "), "CDCameraX");
        }
    }

    @Override
    public final RelativeLayout getPreviewLayout() {
        // Returns the container only while the preview is running and the view is in it; unlike
        // attachPreview, it never binds.
        if (previewRunning) {
            ViewGroup viewGroup = previewContainer;
            if (viewGroup != null && viewGroup.getChildCount() > 0) {
                return previewContainer;
            }
        }
        return null;
    }

    @Override
    public final synchronized RelativeLayout attachPreview() {
        // This early return matches getPreviewLayout, so a running preview is not rebound.
        if (previewRunning) {
            ViewGroup viewGroup = previewContainer;
            if (viewGroup != null && viewGroup.getChildCount() > 0) {
                return previewContainer;
            }
        }
        // The flag is set before buildCamera because buildUseCaseGroup includes the preview only
        // while previewRunning is true. The flag stays true even when this method returns null
        // after a failure.
        previewRunning = true;
        if (camera == null) {
            // Only logs; the method still goes on to bind through buildCamera.
            Log.e("CDCameraX", "Error in startPreview(): Nothing to preview");
        }
        try {
            PreviewView previewView;
            // The preview is built or reused here and given the view's surface, so buildCamera
            // finds it non-null and does not build another.
            if (preview != null && (previewView = this.previewView) != null) {
                preview.setSurfaceProvider(previewView.getSurfaceProvider());
                this.previewView.setImplementationMode(ImplementationMode.COMPATIBLE);
            } else {
                ConfigBuilder builder = new ConfigBuilder(3);
                builder.setTargetType(1);
                Preview newPreview = this.preview = builder.build();
                PreviewView view = this.previewView;
                if (view != null) {
                    newPreview.setSurfaceProvider(view.getSurfaceProvider());
                    this.previewView.setImplementationMode(ImplementationMode.COMPATIBLE);
                }
            }
            buildCamera();
            // buildCamera catches its own errors, so a camera that is still null is the sign that
            // binding failed.
            if (camera == null) {
                return null;
            }
        } catch (Exception e) {
            Log.e("CDCameraX", "Error in startPreview(): " + e.getMessage());
            return null;
        }
        // buildCamera normally sets the container; this only recreates it as a fallback.
        if (previewContainer == null) {
            this.previewContainer = new RelativeLayout(k2_2.m());
            this.previewContainer.addView(this.previewView, 0);
        }
        return this.previewContainer;
    }

    @Override
    public final long getLatency() {
        return config.exposureTime;
    }

    @Override
    public final boolean openCamera() {
        // Permission is checked on every call; without it nothing is scheduled and false is
        // returned. A true result means bound or scheduled, not that frames are already flowing.
        if (ContextCompat.checkSelfPermission(k2_2.m(), "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            Log.e("CDCameraX", "Requires camera permission to be granted.");
            return false;
        } else if (camera != null) {
            return true;
        } else {
            // The runnable goes to the main executor and runs once the provider future completes.
            cameraProviderFuture.execute(new DispatchRunnable(5, this), ContextCompat.getMainExecutor(k2_2.m()));
            return true;
        }
    }

    @Override
    public final void setDecoderResolution(int resolutionIndex) {
        config.resolutionIndex = resolutionIndex;
        // The new index is always stored, but a rebind happens only while the lifecycle is STARTED
        // or RESUMED: open() unbinds, and startPreview schedules the next bind and resumes.
        Lifecycle.State currentState = lifecycleOwner.lifecycleRegistry.state;
        if (currentState == Lifecycle.State.RESUMED || currentState == Lifecycle.State.STARTED) {
            try {
                open();
                startPreview();
            } catch (Exception e) {
                ErrorLog.log(e, new StringBuilder("setResolution(): "), "CDCameraX");
            }
        }
    }

    @Override
    public final ArrayList getIsoValues() {
        try {
            // Returns the sensor sensitivity range as two strings, [min, max]. The result is null
            // when the key is absent, when characteristics are not loaded, or when the read
            // throws.
            Range<Integer> isoRange = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);
            if (isoRange == null) {
                return null;
            }
            ArrayList list = new ArrayList();
            list.add(isoRange.getLower().toString());
            list.add(isoRange.getUpper().toString());
            return list;
        } catch (Exception e) {
            ErrorLog.log(e, new StringBuilder("Error in retrieving ISO values: "), "CDCameraX");
            return null;
        }
    }

    /**
     * Unbinds everything before the group is assembled, so each call drops the current binding
     * even if the returned group is never bound.
     */
    public final UseCaseGroup buildUseCaseGroup(Preview preview, ImageAnalysis imageAnalysis, ViewPort viewport) throws ExecutionException, InterruptedException {
        ((CameraXProvider) cameraProviderFuture.get()).unbind();
        UseCaseGroupBuilder builder = new UseCaseGroupBuilder();
        ArrayList useCases = builder.useCases;
        // The preview is added only while previewRunning is set, so after stopPreview only
        // analysis is bound.
        if (preview != null && previewRunning) {
            useCases.add(preview);
        }
        if (imageAnalysis != null) {
            useCases.add(imageAnalysis);
        }
        if (viewport != null) {
            builder.viewPort = viewport;
        }
        // With the preview left out and no analysis use case, the list is empty and checkArgument
        // rejects it.
        Preconditions.checkArgument("UseCase must not be empty.", !useCases.isEmpty());
        ArrayList effects = builder.effects;
        // Effects are never expected here; any entry is rejected.
        if (!effects.isEmpty()) {
            throw new ClassCastException();
        }
        // The final argument is passed through as given.
        return new UseCaseGroup(builder.viewPort, useCases, effects, 26);
    }

    public final Size findClosest16x9Size(int targetWidth, int targetHeight) {
        // When nothing is loaded yet, facing 2 selects the first front camera, or id "0" when none
        // is found; any other facing reads id "0" directly.
        if (cameraCharacteristics == null) {
            CameraManager cameraManager = (CameraManager) k2_2.m().getSystemService("camera");
            try {
                if (config.controller.getCameraFacing() == 2) {
                    String frontCameraId = findFrontCameraId();
                    if (frontCameraId == null) {
                        frontCameraId = "0";
                    }
                    cameraCharacteristics = cameraManager.getCameraCharacteristics(frontCameraId);
                } else {
                    cameraCharacteristics = cameraManager.getCameraCharacteristics("0");
                }
            } catch (CameraAccessException e) {
                Log.e("CDCameraX", "Error in isFocusDistanceSupported(): " + e.getMessage());
                return null;
            }
        }
        StreamConfigurationMap map = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        // The candidates are the output sizes listed for SurfaceHolder targets.
        Size[] sizes = map.getOutputSizes(SurfaceHolder.class);
        if (sizes == null || sizes.length == 0) {
            return null;
        }
        Size closestSize = null;
        for (Size size : sizes) {
            // Keeps only exact 16:9 sizes and picks the smallest width plus height distance, with
            // the earlier size kept on a tie. For a 1280x720 target, 1920x1080 scores 640 + 360 =
            // 1000 and 1280x720 scores 0, while 1440x1080 is skipped because 1440 * 9 = 12960 does
            // not equal 1080 * 16 = 17280.
            if (size.getWidth() * 9 == size.getHeight() * 16 && (closestSize == null || Math.abs(size.getWidth() - targetWidth) + Math.abs(size.getHeight() - targetHeight) < Math.abs(closestSize.getWidth() - targetWidth) + Math.abs(closestSize.getHeight() - targetHeight))) {
                closestSize = size;
            }
        }
        // Null when no listed size is exactly 16:9.
        return closestSize;
    }

    /**
     * The switch on ResolutionUtil.ordinalOf(focusMode) chooses which Camera2 request options are
     * forced with ALWAYS_OVERRIDE, and an ordinal with no case adds none. Target resolution,
     * rotation 0 and queue depth 3 are then added on every path.
     */
    public final ImageAnalysis buildAnalysisConfig(int focusMode) {
        int awbMode;
        ConfigBuilder configBuilder = new ConfigBuilder(2);

        switch (ResolutionUtil.ordinalOf(focusMode)) {
            case 0:
                // Manual exposure & sensitivity
                Log.d("Clamped ISO:", String.valueOf(this.config.exposureTime));
                Log.d("Clamped ISO:", String.valueOf(this.config.sensitivity));

                // Disable auto exposure
                configBuilder.options.insertWithPriority(CaptureRequestKeys.of(
                        CaptureRequest.CONTROL_AE_MODE),
                        OptionPriority.ALWAYS_OVERRIDE,
                        CaptureRequest.CONTROL_AE_MODE_OFF);

                // Apply manual sensitivity (ISO) if provided
                if (this.config.sensitivity != null) {
                    // A null sensitivity or exposure time leaves that option unset, while auto
                    // exposure stays off either way.
                    configBuilder.options.insertWithPriority(CaptureRequestKeys.of(
                            CaptureRequest.SENSOR_SENSITIVITY),
                            OptionPriority.ALWAYS_OVERRIDE,
                            this.config.sensitivity);
                }

                // Apply manual exposure time if provided
                if (this.config.exposureTime != null) {
                    configBuilder.options.insertWithPriority(CaptureRequestKeys.of(
                            CaptureRequest.SENSOR_EXPOSURE_TIME),
                            OptionPriority.ALWAYS_OVERRIDE,
                            this.config.exposureTime);
                }

                break;

            case 1:
                // White Balance mode
                switch (this.config.awbMode) {
                    case "CONTROL_AWB_MODE_OFF":
                        awbMode = CaptureRequest.CONTROL_AWB_MODE_OFF;
                        break;
                    case "CONTROL_AWB_MODE_AUTO":
                        awbMode = CaptureRequest.CONTROL_AWB_MODE_AUTO;
                        break;
                    case "CONTROL_AWB_MODE_INCANDESCENT":
                        awbMode = CaptureRequest.CONTROL_AWB_MODE_INCANDESCENT;
                        break;
                    case "CONTROL_AWB_MODE_FLUORESCENT":
                        awbMode = CaptureRequest.CONTROL_AWB_MODE_FLUORESCENT;
                        break;
                    case "CONTROL_AWB_MODE_WARM_FLUORESCENT":
                        awbMode = CaptureRequest.CONTROL_AWB_MODE_WARM_FLUORESCENT;
                        break;
                    case "CONTROL_AWB_MODE_DAYLIGHT":
                        awbMode = CaptureRequest.CONTROL_AWB_MODE_DAYLIGHT;
                        break;
                    case "CONTROL_AWB_MODE_CLOUDY_DAYLIGHT":
                        awbMode = CaptureRequest.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT;
                        break;
                    case "CONTROL_AWB_MODE_TWILIGHT":
                        awbMode = CaptureRequest.CONTROL_AWB_MODE_TWILIGHT;
                        break;
                    case "CONTROL_AWB_MODE_SHADE":
                        awbMode = CaptureRequest.CONTROL_AWB_MODE_SHADE;
                        break;
                    default:
                        awbMode = CaptureRequest.CONTROL_AWB_MODE_AUTO;
                        break;
                }
                configBuilder.options.insertWithPriority(CaptureRequestKeys.of(
                        CaptureRequest.CONTROL_AWB_MODE),
                        OptionPriority.ALWAYS_OVERRIDE,
                        awbMode);
                break;

            case 2:
                // Fixed focus using config.focusDistance (inches)
                configBuilder.options.insertWithPriority(CaptureRequestKeys.of(
                        CaptureRequest.CONTROL_AF_MODE),
                        OptionPriority.ALWAYS_OVERRIDE,
                        CaptureRequest.CONTROL_AF_MODE_OFF);

                float focusDistance = this.config.focusDistance; // inches

                // Clamp to hardware min focus distance (if available)
                float minFocusDistanceDiopters = 0f;
                try {
                    // If this read fails, the minimum stays 0, and the clamp below then gives 0
                    // diopters for any positive request.
                    minFocusDistanceDiopters = cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
                } catch (Exception e) {
                    Log.w("CDCameraX", "LENS_INFO_MINIMUM_FOCUS_DISTANCE not supported");
                }

                // Convert inches → meters → diopters
                float requestedFocusDiopters = (float) (1.0 / (focusDistance * 0.0254));

                // Clamp: cannot be closer than the hardware's minimum focus distance
                float actualFocusDiopters = Math.min(requestedFocusDiopters, minFocusDistanceDiopters);

                configBuilder.options.insertWithPriority(CaptureRequestKeys.of(
                        CaptureRequest.LENS_FOCUS_DISTANCE),
                        OptionPriority.ALWAYS_OVERRIDE,
                        actualFocusDiopters);
                break;

            case 4:
                // Manual focus (lock distance)
                configBuilder.options.insertWithPriority(CaptureRequestKeys.of(
                        CaptureRequest.CONTROL_AF_MODE),
                        OptionPriority.ALWAYS_OVERRIDE,
                        CaptureRequest.CONTROL_AF_MODE_OFF);
                configBuilder.options.insertWithPriority(CaptureRequestKeys.of(
                        CaptureRequest.LENS_FOCUS_DISTANCE),
                        OptionPriority.ALWAYS_OVERRIDE,
                        this.config.focusDistance);
                break;

            case 3:
                // Continuous Picture, fallback to Continuous Video
                if (isAfModeSupported(CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)) {
                    configBuilder.options.insertWithPriority(CaptureRequestKeys.of(
                            CaptureRequest.CONTROL_AF_MODE),
                            OptionPriority.ALWAYS_OVERRIDE,
                            CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                } else if (isAfModeSupported(CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO)) {
                    configBuilder.options.insertWithPriority(CaptureRequestKeys.of(
                            CaptureRequest.CONTROL_AF_MODE),
                            OptionPriority.ALWAYS_OVERRIDE,
                            CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
                }
                break;
        }

        // ── Resolution & other analyzer configs ──────────────────
        Size size = findClosest16x9Size(
                sizeForResolution(this.config.resolutionIndex).getWidth(),
                sizeForResolution(this.config.resolutionIndex).getHeight());
        // The chosen camera size is copied into a new Size for the target resolution option.
        Size targetResolution = new Size(size.getWidth(), size.getHeight());

        configBuilder.options.insert(ImageAnalysisDefaults.TARGET_RESOLUTION, targetResolution);
        configBuilder.options.insert(ImageAnalysisConfig.TARGET_ROTATION, Surface.ROTATION_0);
        // Allows up to three images to wait for the analyzer.
        configBuilder.options.insert(ImageAnalysisDefaults.IMAGE_QUEUE_DEPTH, 3);

        ImageAnalysisConfig options = new ImageAnalysisConfig(
                OptionsBundle.from(configBuilder.options));

        // Defaults are filled in after the explicit options, so the values set above are already
        // present when defaults are applied.
        ImageAnalysisDefaults.applyDefaults(options);

        return new ImageAnalysis(options);
    }

    public final void setZoomRatio(float ratio) {
        try {
            // The ratio is stored before it is applied, so it survives an unbound camera.
            // buildCamera reapplies config.zoomRatio after each bind.
            this.config.zoomRatio = ratio;
            this.camera.cameraInternal.cameraControl.setZoomRatio(ratio);
        } catch (Exception e) {
            // A null camera makes the call throw, and that case is logged as not ready; the ratio
            // stays stored for the next bind.
            if (this.camera == null) {
                Log.e("CDCameraX", "Camera not ready to zoom");
            } else {
                ErrorLog.log(e, new StringBuilder("Error in setting Camera Zoom: "), "CDCameraX");
            }
        }
    }

    /**
     * Scans the available AF modes one by one. The result is false when characteristics are not
     * loaded or the key is missing, because the resulting exception is caught.
     */
    public final boolean isAfModeSupported(int mode) {
        try {
            int[] availableModes = cameraCharacteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
            for (int supportedMode : availableModes) {
                if (mode == supportedMode) {
                    return true;
                }
            }
        } catch (Exception e) {
            Log.w("CDCameraX", "CONTROL_AF_AVAILABLE_MODES not supported");
        }

        return false;
    }
}
