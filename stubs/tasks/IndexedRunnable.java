// Stand-in for the camera library's indexed task (kind 8: apply the session's config and complete the completer).
package tasks;

import camerainternal.SessionController;
import futures.FutureCompleter;

public final class IndexedRunnable implements Runnable {
    private final Object target;
    private final Object arg;

    public IndexedRunnable(int kind, Object target, Object arg) {
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        SessionController session = (SessionController) target;
        session.appliedConfig = session.sessionConfig;
        ((FutureCompleter) arg).set(null);
    }
}
