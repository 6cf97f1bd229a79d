/*
 * Supplies a per-thread default on a thread's first get(). Mode 0 gives an executor tied to the
 * calling thread's looper; any other mode gives the boxed long 0.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;

public final class LooperLocal extends ThreadLocal {

    // Selects which initial value is produced.
    public final int mode;

    public LooperLocal(int mode) {
        this.mode = mode;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        switch (this.mode) {
            case 0:
                Looper mainLooper = Looper.getMainLooper();
                // The main thread gets mainThread(), other looper threads get a new
                // HandlerExecutor, and threads without a looper get null.
                if (Looper.myLooper() == mainLooper) {
                    return MainThreadExecutors.mainThread();
                }
                if (Looper.myLooper() != null) {
                    Looper currentLooper = Looper.myLooper();
                    return new HandlerExecutor(new Handler(currentLooper));
                }
                return null;
            default:
                return 0L;
        }
    }
}
