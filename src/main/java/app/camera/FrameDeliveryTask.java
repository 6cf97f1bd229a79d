package app.camera;

import java.util.ArrayList;

/**
 * Posted to the main thread by CameraXController.processFrame; notifies the config's frame
 * listeners, which read the controller's frame data.
 */
public final class FrameDeliveryTask implements Runnable {
    private final CameraXController controller;

    public FrameDeliveryTask(CameraXController controller, int kind) {
        this.controller = controller;
    }

    @Override
    public void run() {
        for (Runnable listener : new ArrayList<>(controller.config.frameListeners)) {
            listener.run();
        }
    }
}
