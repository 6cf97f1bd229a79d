/*
 * Robolectric tests for CameraXController and the helper classes around it, with camera2 devices
 * described by shadow characteristics: id "0" faces front and id "1" back, and both offer 640x480,
 * 1280x720 and 1920x1080 outputs. They cover binding the analysis use case to the back camera,
 * YUV_420_888 to NV21 conversion, the per-frame analyzer path into CameraSession, preview
 * attachment and lifecycle gating, focus-mode eligibility, the capture options built by
 * buildAnalysisConfig, ChannelHandler dispatch and dynamic-range profile lookup. controller()
 * resets the static previewRunning flag, unbinds the CameraXProvider singleton and clears the
 * session handler, so one test's bindings and handler are not seen by the next.
 */
package app.camera;

import static android.hardware.camera2.CameraCharacteristics.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.util.Range;
import android.util.Size;
import android.view.Surface;
import android.view.WindowManager;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import S0.ChannelHandler;
import app.context.ContextHolder;
import camera2.CaptureRequestKeys;
import camera2internal.Camera2CameraInfoImpl;
import cameracore.DynamicRangeSpec;
import cameracore.Image;
import cameracore.ImageProxy;
import cameracore.Plane;
import cameraimpl.ImageAnalysisDefaults;
import camerainfo.CharacteristicsWrapper;
import camerainternal.SessionController;
import camerainternal.StateReceiver;
import camerainternal.ZslController;
import cameralifecycle.CameraXProvider;
import cameraview.ScaleType;
import com.codecorp.CameraConfig;
import com.codecorp.CameraSession;
import concurrent.CallbackFuture;
import executor.CameraXExecutors;
import androidx.lifecycle.Lifecycle;
import shortcut.compat.NodeInfoShortcuts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

@RunWith(RobolectricTestRunner.class)
public class CameraXControllerTest {
    /**
     * Sensor orientation is fixed at 90, ISO at 100 to 3200 and exposure at 1000 ns to 1 s;
     * facing, hardware level, minimum focus distance and AF modes come from the caller.
     */
    private static CameraCharacteristics chars(int facing, int level, float minFocus, int... afModes) {
        CameraCharacteristics cc = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics s = shadowOf(cc);
        s.set(LENS_FACING, facing);
        s.set(SENSOR_ORIENTATION, 90);
        s.set(INFO_SUPPORTED_HARDWARE_LEVEL, level);
        s.set(LENS_INFO_MINIMUM_FOCUS_DISTANCE, minFocus);
        s.set(CONTROL_AF_AVAILABLE_MODES, afModes);
        s.set(SENSOR_INFO_SENSITIVITY_RANGE, new Range<>(100, 3200));
        s.set(SENSOR_INFO_EXPOSURE_TIME_RANGE, new Range<>(1000L, 1000000000L));
        s.set(SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().addOutputSize(new Size(640, 480))
                .addOutputSize(new Size(1280, 720)).addOutputSize(new Size(1920, 1080)).build());
        return cc;
    }

    /** Camera "0" faces front, "1" back; a fresh config and controller. */
    private CameraXController controller(boolean grant) {
        Application app = app();
        ContextHolder.applicationContext = app;
        CameraManager manager = app.getSystemService(CameraManager.class);
        shadowOf(manager).addCamera("0", chars(LENS_FACING_FRONT, 1, 10f, 0));
        shadowOf(manager).addCamera("1", chars(LENS_FACING_BACK, 1, 10f, 1, 4));
        if (grant) {
            shadowOf(app).grantPermissions("android.permission.CAMERA");
        }
        // These are singletons and statics that outlive a test, so they are reset before each new
        // controller is built.
        CameraXController.previewRunning = false;
        CameraXProvider.INSTANCE.unbind();
        CameraSession.INSTANCE.handler = null;
        return new CameraXController(new CameraConfig());
    }

    /** 640x480 YUV_420_888: Y bytes 1, U 2, V 3; chroma at pixel stride 2. */
    private static ImageProxy frame() {
        // The Y plane holds 640*480 = 307200 bytes. Each chroma plane has row stride 640 and pixel
        // stride 2 over 240 rows, and its last row needs only 639 bytes, so 239*640 + 639 =
        // 153599.
        Image image = new Image(ImageFormat.YUV_420_888, plane(307200, 1, 1), plane(153599, 2, 2), plane(153599, 3, 2));
        return new ImageProxy(image, new Rect(0, 0, 640, 480), 77L, 5);
    }

    private static Plane plane(int size, int value, int pixelStride) {
        byte[] bytes = new byte[size];
        Arrays.fill(bytes, (byte) value);
        return new Plane(ByteBuffer.wrap(bytes), 640, pixelStride);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static Object option(CameraXController c, int focusMode, CaptureRequest.Key<?> key) {
        // Reads one capture-request option from the analysis config built for the given focus
        // mode.
        return c.buildAnalysisConfig(focusMode).config.options.values.get(CaptureRequestKeys.of(key));
    }

    @Test
    public void bind() {
        CameraXController c = controller(false);
        // Without the camera permission openCamera refuses; after the grant the same controller
        // binds.
        assertFalse(c.openCamera());
        shadowOf(app()).grantPermissions("android.permission.CAMERA");
        c.config.zoomRatio = 2f;
        c.config.torchMode = 2;
        assertTrue(c.openCamera());
        ShadowLooper.idleMainLooper();
        // The back camera, id "1", is chosen over the front camera "0".
        assertEquals("1", ((Camera2CameraInfoImpl) c.cameraInfo).cameraId);
        assertEquals(Arrays.asList(c.imageAnalysis), CameraXProvider.INSTANCE.useCases);
        // Zoom 2 and torch mode 2 set before opening are applied on bind, turning the torch on for
        // camera "1".
        assertEquals(2f, c.camera.cameraInternal.cameraControl.zoomRatio, 0f);
        assertTrue(shadowOf(app().getSystemService(CameraManager.class)).getTorchMode("1"));
        assertEquals(new Size(1280, 720), c.config.previewSize);
        c.previewView.setScaleType(ScaleType.FIT_CENTER);
        // The new scale type is expected to be noticed only after the main looper advances 300 ms.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(ScaleType.FIT_CENTER, c.scaleType);
    }

    @Test
    public void nv21PlaneOrder() {
        // NV21 is all Y bytes followed by interleaved V and U, so 307200 + 153600 = 460800 bytes;
        // index 307199 is the last Y byte (1), 307200 the first V byte (3) and 307201 the first U
        // byte (2).
        byte[] data = CameraXController.toNv21Bytes(frame());
        assertEquals(460800, data.length);
        assertEquals(1, data[307199]);
        assertEquals(3, data[307200]);
        assertEquals(2, data[307201]);
    }

    @Test
    public void frames() {
        CameraXController c = controller(true);
        c.openCamera();
        ShadowLooper.idleMainLooper();
        CameraSession session = CameraSession.INSTANCE;
        session.isCapturing = true;
        // The test expects the analyzer to reset session mode 1 to 0 while capturing.
        session.mode = 1;
        c.config.statsMode = 3;
        int[] notified = {0};
        c.config.frameListeners.add(() -> notified[0]++);
        // A 1080x1920 view scaled 1.5 horizontally shows 1080 / 1.5 = 720 columns, centred at
        // (1080 - 720) / 2 = 180, which gives the expected crop of 180 to 900 across the full
        // height.
        c.previewView.layout(0, 0, 1080, 1920);
        c.previewView.setScaleX(1.5f);
        int frames = FrameStats.get().frameCount;
        ImageProxy frame = frame();
        c.imageAnalysis.analyzer.analyze(frame);
        assertEquals(460800, c.frameData.length);
        assertEquals(new Rect(180, 0, 900, 1920), session.cropRegion);
        // The frame buffer holds the NV21 layout, so index 307200 holds the V value 3.
        assertEquals(3, c.frameBuffer.get(307200));
        assertEquals(frames + 1, FrameStats.get().frameCount);
        assertEquals(0, session.mode);
        // The analyzer closes the image before returning.
        assertTrue(frame.image.closed);
        // The frame is handed to the session on the session handler's looper and the listeners are
        // notified on the main looper, so each is idled before its check.
        shadowOf(session.handler.getLooper()).idle();
        assertSame(c.frameBuffer, session.frame);
        ShadowLooper.idleMainLooper();
        assertEquals(1, notified[0]);
    }

    @Test
    public void previewAndLifecycle() {
        CameraXController c = controller(true);
        // attachPreview returns the container and adds the preview use case to the provider.
        assertSame(c.previewContainer, c.attachPreview());
        assertSame(c.previewContainer, c.getPreviewLayout());
        assertTrue(CameraXProvider.INSTANCE.useCases.contains(c.preview));
        // stopPreview drops both the layout and the preview use case.
        c.stopPreview();
        assertNull(c.getPreviewLayout());
        assertNull(c.preview);
        // open() unbinds every use case and leaves the lifecycle in CREATED.
        c.open();
        assertTrue(CameraXProvider.INSTANCE.useCases.isEmpty());
        assertEquals(Lifecycle.State.CREATED, c.lifecycleOwner.lifecycleRegistry.state);
        // While the lifecycle is only CREATED, changing the resolution binds no camera; after
        // resume() the same call binds one, and resolution 3 gives 1920x1080.
        c.setDecoderResolution(3);
        ShadowLooper.idleMainLooper();
        assertNull(c.camera);
        c.lifecycleOwner.resume();
        c.setDecoderResolution(3);
        ShadowLooper.idleMainLooper();
        assertNotNull(c.camera);
        assertEquals(new Size(1920, 1080), c.config.previewSize);
    }

    @Test
    public void fixedFocusRule() {
        CameraXController c = controller(true);
        // No characteristics have been assigned yet and focus mode 2 is refused. The test then
        // expects it to be accepted for FULL (1) with minimum focus 0 and for LIMITED (0) with a
        // non-zero minimum focus, and refused for LEGACY (2) and for LIMITED with minimum focus 0.
        assertFalse(c.setFocus(2));
        c.cameraCharacteristics = chars(LENS_FACING_BACK, INFO_SUPPORTED_HARDWARE_LEVEL_FULL, 0f);
        assertTrue(c.setFocus(2));
        c.cameraCharacteristics = chars(LENS_FACING_BACK, INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY, 10f);
        assertFalse(c.setFocus(2));
        c.cameraCharacteristics = chars(LENS_FACING_BACK, INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED, 0f);
        assertFalse(c.setFocus(2));
        c.cameraCharacteristics = chars(LENS_FACING_BACK, INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED, 5f);
        assertTrue(c.setFocus(2));
        assertEquals(2, c.config.afMode);
        // Focus mode 1 is refused while the AF mode list is empty and accepted once
        // CONTROL_AF_MODE_AUTO (1) is listed.
        assertFalse(c.setFocus(1));
        c.cameraCharacteristics = chars(LENS_FACING_BACK, 0, 0f, 1);
        assertTrue(c.setFocus(1));
        assertEquals(1, c.config.afMode);
    }

    @Test
    public void settings() {
        CameraXController c = controller(true);
        // Minimum focus distance 2 and AF modes 3 and 4, the continuous-video and
        // continuous-picture modes.
        c.cameraCharacteristics = chars(LENS_FACING_BACK, 1, 2f, 3, 4);
        c.config.sensitivity = 400;
        c.config.exposureTime = 5000L;
        // With manual sensitivity and exposure set, focus mode 1 turns auto-exposure off and
        // passes ISO 400 and 5000 ns through unchanged.
        assertEquals(CaptureRequest.CONTROL_AE_MODE_OFF, option(c, 1, CaptureRequest.CONTROL_AE_MODE));
        assertEquals(400, option(c, 1, CaptureRequest.SENSOR_SENSITIVITY));
        assertEquals(5000L, option(c, 1, CaptureRequest.SENSOR_EXPOSURE_TIME));
        assertEquals(new Size(1280, 720), c.buildAnalysisConfig(1).config.options.values.get(ImageAnalysisDefaults.TARGET_RESOLUTION));
        c.config.awbMode = "CONTROL_AWB_MODE_DAYLIGHT";
        // The AWB mode is stored as a constant's name and emitted as that constant's value.
        assertEquals(CaptureRequest.CONTROL_AWB_MODE_DAYLIGHT, option(c, 2, CaptureRequest.CONTROL_AWB_MODE));
        c.config.focusDistance = 10f;
        // Mode 3 focuses at the characteristics' minimum distance 2, while mode 5 uses the
        // configured distance 10.
        assertEquals(2f, option(c, 3, CaptureRequest.LENS_FOCUS_DISTANCE));
        assertEquals(10f, option(c, 5, CaptureRequest.LENS_FOCUS_DISTANCE));
        assertEquals(CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE, option(c, 4, CaptureRequest.CONTROL_AF_MODE));
        // The ISO values are the sensitivity range endpoints as strings, and getFpsRanges returns
        // the exposure-time range endpoints.
        assertEquals(Arrays.asList("100", "3200"), c.getIsoValues());
        assertArrayEquals(new long[]{1000L, 1000000000L}, c.getFpsRanges());
        shadowOf(app().getSystemService(WindowManager.class).getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        // At display rotation 90 the back camera gives (90 - 90) = 0, and the front camera gives
        // (90 + 90) % 360 = 180, which mirrors to (360 - 180) % 360 = 180.
        assertEquals(0, c.getDisplayOrientation());
        c.cameraCharacteristics = chars(LENS_FACING_FRONT, 1, 2f);
        assertEquals(180, c.getDisplayOrientation());
        assertEquals(new Size(3840, 2160), CameraXController.sizeForResolution(4));
        c.cameraCharacteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(c.cameraCharacteristics).set(SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().addOutputSize(new Size(640, 480)).build());
        // With only 640x480 offered there is no 16:9 size, so the lookup returns null.
        assertNull(c.findClosest16x9Size(1280, 720));
        // The zoom ratio is stored in the config even though no camera is bound.
        c.setZoomRatio(3f);
        assertEquals(3f, c.config.zoomRatio, 0f);
    }

    @Test
    public void channelHandlerCallbacks() {
        ZslController zsl = new ZslController();
        ChannelHandler images = new ChannelHandler(0, zsl);
        ImageProxy frame = frame();
        // Of the three suppliers, returning a frame, returning null and throwing, only the first
        // leaves an image in the ZSL buffer.
        images.onImageAvailable(() -> frame);
        images.onImageAvailable(() -> null);
        images.onImageAvailable(() -> { throw new IllegalStateException("closed"); });
        assertEquals(Arrays.asList(frame), Arrays.asList(zsl.imageBuffer.images.toArray()));
        SessionController session = new SessionController(CameraXExecutors.directExecutor());
        session.sessionConfig = "repeating";
        CallbackFuture done = new CallbackFuture();
        // updateSessionConfig returns the operation's name, completes the future and applies the
        // pending session config.
        assertEquals("updateSessionConfigAsync", new ChannelHandler(0, session).updateSessionConfig(new futures.FutureCompleter(done)));
        assertTrue(done.isDone());
        assertEquals("repeating", session.appliedConfig);
        StateReceiver receiver = new StateReceiver();
        new ChannelHandler(0, receiver).onChanged("OPEN");
        assertEquals("OPEN", receiver.value);
    }

    @Test
    public void dynamicRangeProfile() {
        // With no recommended profile the lookup gives null, HLG10 maps to HLG_10_BIT, and a value
        // the lookup does not map, here 4096, gives null.
        assertNull(profile(null));
        assertSame(DynamicRangeSpec.HLG_10_BIT, profile(DynamicRangeProfiles.HLG10));
        assertNull(profile(4096L));
    }

    private static DynamicRangeSpec profile(Long recommended) {
        CameraCharacteristics cc = ShadowCameraCharacteristics.newCameraCharacteristics();
        if (recommended != null) {
            shadowOf(cc).set(REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE, recommended);
        }
        return NodeInfoShortcuts.lookupDynamicRangeProfile(new CharacteristicsWrapper(cc));
    }
}
