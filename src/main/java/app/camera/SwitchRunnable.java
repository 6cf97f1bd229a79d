package app.camera;

import android.content.Intent;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import java.util.concurrent.CountDownLatch;

/** Runnable whose work is picked by its kind; kind 10 hands a background message to the background handler. */
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10:
                // Runs on the main looper; the waiting worker resumes once the latch is released.
                FlutterFirebaseMessagingBackgroundService.i0.deliver((Intent) first);
                ((CountDownLatch) second).countDown();
                return;
            default:
                return;
        }
    }
}
