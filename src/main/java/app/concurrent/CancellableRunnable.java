package app.concurrent;

import java.util.concurrent.atomic.AtomicReference;

/** Runnable posted on a handler; it runs its task once unless the task was taken away first. */
public final class CancellableRunnable implements Runnable {
    public final AtomicReference<Runnable> pending;

    public CancellableRunnable(Runnable task) {
        pending = new AtomicReference<>(task);
    }

    @Override
    public void run() {
        Runnable task = pending.getAndSet(null);
        if (task != null) {
            task.run();
        }
    }
}
