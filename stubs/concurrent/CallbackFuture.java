// Stand-in for the camera library's completer-backed future.
package concurrent;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.task.TaskFuture;

public class CallbackFuture implements TaskFuture {
    private final CountDownLatch done = new CountDownLatch(1);
    private final ArrayList<Runnable> listeners = new ArrayList<>();
    private Object value;
    private Throwable error;
    private boolean cancelled;

    public boolean set(Object value) {
        return finish(value, null, false);
    }

    /**
     * A null error completes with a null value here; the AndroidX future throws
     * NullPointerException instead.
     */
    public boolean setException(Throwable error) {
        return finish(null, error, false);
    }

    private boolean finish(Object value, Throwable error, boolean cancel) {
        ArrayList<Runnable> toRun;
        synchronized (this) {
            if (isDone()) {
                return false;
            }
            this.value = value;
            this.error = error;
            this.cancelled = cancel;
            done.countDown();
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        // An exception thrown by a listener's executor stops the later listeners here; the
        // AndroidX future logs it and goes on.
        for (Runnable r : toRun) {
            r.run();
        }
        return true;
    }

    @Override
    public void execute(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!isDone()) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        return finish(null, new CancellationException(), true);
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public boolean isDone() {
        return done.getCount() == 0;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        done.await();
        return result();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return result();
    }

    private Object result() throws ExecutionException {
        if (cancelled) {
            throw (CancellationException) error;
        }
        if (error != null) {
            throw new ExecutionException(error);
        }
        return value;
    }
}
