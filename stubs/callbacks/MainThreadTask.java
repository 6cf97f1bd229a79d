// Stand-in for the camera SDK's main-thread callback task.
package callbacks;

import app.camera.Camera1Controller;

import java.util.ArrayList;

public final class MainThreadTask implements Runnable {
    public final int kind;
    public final Object target;

    public MainThreadTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 3) {
            for (Runnable listener : new ArrayList<>(((Camera1Controller) target).settings.frameListeners)) {
                listener.run();
            }
        }
    }
}
