// Stand-in for the messaging plug-in's background service: its pending messages and its background handler.
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class FlutterFirebaseMessagingBackgroundService extends a_2 {
    public static final List<Intent> h0 = new ArrayList<>();
    public static final BackgroundHandler i0 = new BackgroundHandler();
}
