/*
 * Starts MainActivity and sends five calls on its channel in turn, printing each method, its
 * arguments and a summary of the reply. The test asserts nothing, so it only fails if a call
 * throws.
 */
package de.fenmetix.moincard;

import channel.CallResult;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start: launches MainActivity and plays the Dart side on its platform channel. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        send(activity, "brightness", null);
        send(activity, "setBrightness", Map.of("brightness", 0.3));
        // 1.5 lies outside the accepted range. MainActivityTest shows that it leaves the window
        // brightness unchanged.
        send(activity, "setBrightness", Map.of("brightness", 1.5));
        send(activity, "getSSID", null);
        send(activity, "scanQrCode", null);
    }

    private static void send(MainActivity activity, String method, Object arguments) {
        CallResult reply = activity.messenger.send(MainActivity.CHANNEL, method, arguments);
        // The reply is printed as "not implemented", as the error code, or as the value, checked
        // in that order.
        System.out.println(method + (arguments == null ? "" : " " + arguments) + " -> "
                + (reply.notImplemented ? "not implemented" : reply.errorCode != null ? "error " + reply.errorCode : reply.value));
    }
}
