/*
 * Robolectric tests that drive Camera1Controller against shadowed legacy android.hardware.Camera
 * devices, checking camera selection, parameter setup, preview start, stop and release, frame
 * delivery, and orientation math. Each test builds its controller through controller(), which puts
 * the application into ContextHolder, registers a back camera with sensor orientation 90 as id 0
 * and, if asked, grants the camera permission. Work the controller posts to CameraRuntime's
 * background thread runs only when idleBackground() drains that looper, so assertions about
 * stopping and releasing come after that call.
 */
package app.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.hardware.Camera;
import android.os.Looper;
import android.util.Size;
import android.view.SurfaceHolder;
import android.widget.RelativeLayout;

import app.context.ContextHolder;
import com.codecorp.CameraRuntime;
import com.codecorp.CameraSettings;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class Camera1ControllerTest {
    /**
     * Only facing and sensor orientation are set; every other CameraInfo field keeps its default.
     */
    private static Camera.CameraInfo info(int facing, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        return info;
    }

    /** Camera 0 is a back camera with sensor 90; returns an unopened controller for the back facing. */
    private Camera1Controller controller(boolean grant) {
        Application app = RuntimeEnvironment.getApplication();
        // The holder is static shared state, so each test overwrites it with its own Robolectric
        // application before building the controller.
        ContextHolder.applicationContext = app;
        ShadowCamera.addCameraInfo(0, info(Camera.CameraInfo.CAMERA_FACING_BACK, 90));
        if (grant) {
            // Without this grant openCamera returns false, which the permission test relies on.
            shadowOf(app).grantPermissions("android.permission.CAMERA");
        }
        return new Camera1Controller(new CameraSettings());
    }

    /**
     * Robolectric queues posts to the runtime's background looper and runs them only when this
     * idles it.
     */
    private static void idleBackground() {
        shadowOf(CameraRuntime.INSTANCE.backgroundThread.getLooper()).idle();
    }

    @Test
    public void openCamera_opensBackCameraOnBackgroundThreadAndAppliesSizeAndAreas() {
        Camera1Controller c = controller(true);
        // A second back camera at id 1 checks that openCamera keeps the first match, id 0.
        ShadowCamera.addCameraInfo(1, info(Camera.CameraInfo.CAMERA_FACING_BACK, 90));
        assertTrue(c.openCamera());
        assertEquals(0, c.cameraId);
        // These are the shadow camera's defaults as the controller applies them: only "auto"
        // focus, a 640x480 preview size also copied into picture-size, and one centred focus and
        // metering area spanning -250 to 250 with weight 1.
        assertEquals(Collections.singletonList("auto"), c.supportedFocusModes);
        assertEquals(new Size(640, 480), c.settings.previewSize);
        assertEquals("640x480", c.camera.getParameters().get("picture-size"));
        assertEquals("(-250,-250,250,250,1)", c.camera.getParameters().get("focus-areas"));
        assertEquals("(-250,-250,250,250,1)", c.camera.getParameters().get("metering-areas"));
    }

    @Test
    public void openCamera_withoutPermissionOrMatchingCamera_isFalse() {
        Camera1Controller c = controller(false);
        assertFalse(c.openCamera());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        // Facing 2 matches neither CAMERA_FACING_BACK (0) nor CAMERA_FACING_FRONT (1), so no
        // camera qualifies even with the permission granted.
        c.settings.cameraFacing = 2;
        assertFalse(c.openCamera());
    }

    @Test
    public void attachPreview_startsOnReadySurface_thenStopAndRelease() {
        Camera1Controller c = controller(true);
        c.openCamera();
        // The test expects flash mode 2 to appear as the "torch" flash parameter once the preview
        // starts.
        c.settings.flashMode = 2;
        RelativeLayout layout = c.attachPreview();
        assertSame(c.preview, layout.getChildAt(0));
        // The surface does not exist yet, so this first attachPreview only returns the layout and
        // does not start the preview.
        assertFalse(c.previewRunning);
        c.preview.surfaceCreated(c.preview.getHolder());
        // Once surfaceCreated has run, a second attachPreview starts the preview on the ready
        // holder.
        c.attachPreview();
        Camera camera = c.camera;
        assertTrue(shadowOf(camera).isPreviewing());
        assertSame(c.preview.getHolder(), shadowOf(camera).getPreviewDisplay());
        // A back camera with sensor orientation 90 under display rotation 0 gives (90 - 0 + 360) %
        // 360 = 90.
        assertEquals(90, shadowOf(camera).getDisplayOrientation());
        assertEquals("torch", camera.getParameters().getFlashMode());
        // stopPreview clears previewRunning at once, but the camera is still previewing until the
        // background looper is idled.
        c.stopPreview();
        assertFalse(c.previewRunning);
        idleBackground();
        assertFalse(shadowOf(camera).isPreviewing());
        // open() on an opened controller releases the camera on the background thread and nulls
        // the field, so the camera reference is kept beforehand for the check.
        c.open();
        idleBackground();
        assertTrue(shadowOf(camera).isReleased());
        assertNull(c.camera);
    }

    @Test
    public void previewStartsOnceLayoutInWindowGetsItsSurface() {
        Camera1Controller c = controller(true);
        c.openCamera();
        c.settings.flashMode = 2;
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(c.getPreviewLayout());
        SurfaceHolder holder = c.preview.getHolder();
        // The fake holder fires no callbacks on its own; invoking every registered callback stands
        // for the surface arriving, and the controller's own callback must start the preview
        // without another attachPreview.
        for (SurfaceHolder.Callback cb : shadowOf(c.preview).getFakeSurfaceHolder().getCallbacks()) cb.surfaceCreated(holder);
        assertTrue(shadowOf(c.camera).isPreviewing());
        assertSame(holder, shadowOf(c.camera).getPreviewDisplay());
        assertEquals("torch", c.camera.getParameters().getFlashMode());
    }

    @Test
    public void attachPreview_clampsStoredExposureCompensationIntoRange() {
        Camera1Controller c = controller(true);
        // The stored value 20 is read when the camera opens; the shadow camera's range is -6 to 6,
        // so both the setting and the parameter end up clamped to 6.
        c.settings.preferences.edit().putInt("custom_exposure_comp_val", 20).commit();
        c.openCamera();
        c.attachPreview();
        c.preview.surfaceCreated(c.preview.getHolder());
        c.attachPreview();
        assertEquals(6, c.settings.exposureCompensation);
        assertEquals(6, c.camera.getParameters().getExposureCompensation());
    }

    @Test
    public void onPreviewFrame_notifiesListenersCopiesRequestedFrameAndCounts() {
        Camera1Controller c = controller(true);
        c.openCamera();
        int[] notified = new int[1];
        c.settings.frameListeners.add(() -> notified[0]++);
        // With stats mode 3 the test expects frames and secondaryFrames each to rise by one per
        // counted frame.
        c.settings.frameStatsMode = 3;
        FrameStats stats = FrameStats.getInstance();
        int frames = stats.frames;
        int secondary = stats.secondaryFrames;
        // An NV21 buffer: 640*480 = 307200 luma bytes plus half as many chroma bytes, 460800 in
        // total.
        byte[] data = new byte[640 * 480 * 3 / 2];
        data[0] = 7;
        // The call with a null camera is expected to notify no listener and count no frame, so
        // every effect checked below comes from the second call.
        c.onPreviewFrame(data, null);
        // A frame request of 1 makes the controller copy this frame and reset the request to 0.
        CameraRuntime.INSTANCE.frameRequest = 1;
        c.onPreviewFrame(data, c.camera);
        // Listener notification runs on the main looper and the copy on the background looper, so
        // both are idled before asserting.
        shadowOf(Looper.getMainLooper()).idle();
        idleBackground();
        assertEquals(1, notified[0]);
        assertEquals(0, CameraRuntime.INSTANCE.frameRequest);
        // Only the 307200 luma bytes are copied, so the 7 written at data[0] appears at index 0 of
        // the shared frame.
        assertEquals(640 * 480, c.previewByteBuffer.capacity());
        assertSame(c.previewByteBuffer, CameraRuntime.INSTANCE.frame);
        assertEquals(7, CameraRuntime.INSTANCE.frame.get(0));
        assertEquals(480, CameraRuntime.INSTANCE.frameHeight);
        assertEquals(frames + 1, stats.frames);
        assertEquals(secondary + 1, stats.secondaryFrames);
    }

    @Test
    public void parameters_flashFocusIsoWhiteBalanceRangesAndResolution() {
        Camera1Controller c = controller(true);
        c.openCamera();
        Camera.Parameters p = c.camera.getParameters();
        // Flash modes 1 and 3 both leave the parameter at "off".
        c.setFlashMode(1);
        assertEquals("off", p.getFlashMode());
        c.setFlashMode(3);
        assertEquals("off", p.getFlashMode());
        // Focus mode 1 is refused while only "auto" is supported, and accepted with
        // "continuous-video" applied once that mode is listed.
        assertFalse(c.setFocus(1));
        c.supportedFocusModes = Arrays.asList("continuous-video");
        assertTrue(c.setFocus(1));
        assertEquals("continuous-video", p.getFocusMode());
        assertTrue(c.getIsoValues().isEmpty());
        // With no iso-values parameter the list is empty; "100,200" is split on commas.
        p.set("iso-values", "100,200");
        assertEquals(Arrays.asList("100", "200"), c.getIsoValues());
        c.settings.isoValue = "200";
        c.setIso();
        assertEquals("200", c.getIso());
        assertArrayEquals(new int[]{-6, 6}, c.getExposureCompensationRange());
        // The enabled call applies daylight; the disabled call leaves the parameter at daylight
        // and clears whiteBalanceEnabled.
        c.setWhiteBalance("daylight", true);
        c.setWhiteBalance("cloudy-daylight", false);
        assertEquals("daylight", p.getWhiteBalance());
        assertFalse(c.settings.whiteBalanceEnabled);
        // Resolution 2 chooses 1280x720 out of the listed preview sizes.
        p.set("preview-size-values", "320x240,1280x720");
        c.setDecoderResolution(2);
        assertEquals(2, c.getDecoderResolution());
        assertEquals("1280x720", p.get("preview-size"));
    }

    @Test
    public void decoderResolution1_picks640x360() {
        Camera1Controller c = controller(true);
        c.openCamera();
        // Resolution 1 chooses the 16:9 size 640x360 even though 640x480 is listed first.
        c.camera.getParameters().set("preview-size-values", "640x480,640x360");
        c.setDecoderResolution(1);
        assertEquals(new Size(640, 360), c.settings.previewSize);
    }

    @Test
    public void setZoom_picksFirstRatioAtOrAboveAndIgnoresOutOfRange() {
        Camera1Controller c = controller(true);
        c.openCamera();
        Camera.Parameters p = c.camera.getParameters();
        // Ratios are in hundredths, so 100, 125 and 160 mean 1.0, 1.25 and 1.6; the expected range
        // is the ratio at index 0 and the ratio at index max-zoom 2.
        p.set("zoom-ratios", "100,125,160");
        p.set("max-zoom", 2);
        assertArrayEquals(new float[]{1f, 1.6f}, c.getZoomRatios(), 0f);
        // 1.5 lies between 1.25 and 1.6, so the first ratio at or above it, 1.6 at index 2, is
        // chosen.
        c.setZoom(1.5f);
        assertEquals(2, p.getZoom());
        // 2.0 is above the top ratio 1.6, so the call changes nothing: settings.zoom stays 1.5 and
        // the zoom index stays 2.
        c.setZoom(2f);
        assertEquals(1.5f, c.settings.zoom, 0f);
        assertEquals(2, p.getZoom());
    }

    @Test
    public void getDisplayOrientation_backSubtractsAndFrontMirrors() {
        Camera1Controller c = controller(true);
        // The default display rotation is 0, so the back camera gives 90 - 0 = 90, and a front
        // camera with sensor 90 gives the mirrored (360 - 90) % 360 = 270.
        assertEquals(90, c.getDisplayOrientation());
        // Registering id 0 again replaces its info, so the same controller now sees a front
        // camera.
        ShadowCamera.addCameraInfo(0, info(Camera.CameraInfo.CAMERA_FACING_FRONT, 90));
        assertEquals(270, c.getDisplayOrientation());
    }
}
