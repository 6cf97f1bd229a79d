// Stand-in for the Play services thread helper: whether the caller is on the main thread.
package I4;

import android.os.Looper;

public final class f_2 {
    public static boolean d() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
