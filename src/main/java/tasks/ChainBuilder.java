// CameraXController's chained callbacks (kind 5: its frame analyzer; kind 13: a provider setup step).
package tasks;

import app.camera.CameraXController;
import cameracore.ImageProxy;
import cameralifecycle.ProviderSetup;

/**
 * One object serving two callback roles; the kind argument is ignored, so callers must use only
 * the method matching the target's type.
 */
public final class ChainBuilder {
    private final Object target;

    public ChainBuilder(int kind, Object target) {
        this.target = target;
    }

    /**
     * Stores the NV21 copy before processFrame so listeners read this frame's bytes, and closes
     * the frame only after both reads.
     */
    public void analyze(ImageProxy frame) {
        CameraXController controller = (CameraXController) target;
        controller.frameData = CameraXController.toNv21Bytes(frame);
        controller.processFrame(frame);
        frame.close();
    }

    public Object apply(Object input) {
        return ((ProviderSetup) target).apply(input);
    }
}
