// Stand-in for the Play services counted wake lock whose timeout force-releases it.
package app.power;

import android.content.Context;
import android.os.PowerManager;

public final class TimedWakeLock {
    public final Object lock = new Object();
    public final String tag;
    public int holdCount;
    private final PowerManager.WakeLock wakeLock;

    public TimedWakeLock(Context context, String tag) {
        this.tag = tag;
        wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
        wakeLock.setReferenceCounted(false);
    }

    public void acquire() {
        synchronized (lock) {
            if (holdCount++ == 0) wakeLock.acquire();
        }
    }

    public boolean isHeld() {
        synchronized (lock) {
            return holdCount > 0;
        }
    }

    public void release() {
        synchronized (lock) {
            if (holdCount > 0 && --holdCount == 0) wakeLock.release();
        }
    }

    public void releaseAll() {
        synchronized (lock) {
            while (holdCount > 0) release();
        }
    }
}
