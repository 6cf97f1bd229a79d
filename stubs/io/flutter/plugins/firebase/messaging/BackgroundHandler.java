// Stand-in for the messaging plug-in's background executor: its started flag and the messages handed to it.
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BackgroundHandler {
    public final AtomicBoolean Y = new AtomicBoolean();
    public final List<Intent> delivered = new ArrayList<>();

    public void deliver(Intent intent) {
        delivered.add(intent);
    }
}
