// Stand-in for the measurement library's numbered task runnable: runs the app's dispatch step of the same mode.
package A;

import app.concurrent.DispatchRunnable;

public final class d_2 implements Runnable {
    private final int mode;
    private final Object target;

    public d_2(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        new DispatchRunnable(mode, target).run();
    }
}
