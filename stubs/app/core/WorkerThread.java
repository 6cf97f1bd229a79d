// Stand-in for the measurement library's worker: posts to a real handler and checks the calling thread.
package app.core;

import android.os.Handler;
import android.os.Looper;

public class WorkerThread {
    public final Handler handler;

    public WorkerThread(Looper looper) {
        handler = new Handler(looper);
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    public void B(Runnable task) {
        post(task);
    }

    public void checkOnWorker() {
        if (Looper.myLooper() != handler.getLooper()) throw new IllegalStateException("Call expected from worker thread");
    }
}
