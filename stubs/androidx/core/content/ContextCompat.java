// Stand-in for AndroidX core's ContextCompat.
package androidx.core.content;

import android.content.Context;
import android.os.Process;

import java.util.concurrent.Executor;

public final class ContextCompat {
    /**
     * Needs API 28, unlike AndroidX, which also serves older API levels.
     */
    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
