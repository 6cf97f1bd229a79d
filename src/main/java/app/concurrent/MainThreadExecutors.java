package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** The one shared executor that runs tasks on the main looper. */
public final class MainThreadExecutors {
    private static Executor mainThread;

    public static synchronized Executor mainThread() {
        if (mainThread == null) {
            mainThread = new HandlerExecutor(new Handler(Looper.getMainLooper()));
        }
        return mainThread;
    }
}
