/*
 * Opens a camera on whichever thread runs it, storing the outcome in the caller's one-element
 * array before releasing the latch, so the waiting caller reads it only after it is set.
 */
package app.camera;

import java.util.concurrent.CountDownLatch;

public final class OpenCameraTask implements Runnable {
    public final Camera1Controller controller;
    public final boolean[] opened;
    public final CountDownLatch latch;

    public OpenCameraTask(Camera1Controller controller, boolean[] opened, CountDownLatch latch, int kind) {
        this.controller = controller;
        this.opened = opened;
        this.latch = latch;
    }

    @Override
    public void run() {
        opened[0] = controller.openAvailableCamera();
        latch.countDown();
    }
}
