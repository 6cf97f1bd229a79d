/*
 * Drives the loyalty-pass plugin through MainActivity's messenger on its channel under
 * Robolectric. A save call reads the jwt from the token JSON and starts an activity for result
 * with it. When that result comes back, the plugin sends the result code back on the channel, and
 * the test checks that only the matching request code is handled. The tests also cover a bad
 * token, a missing token, wallet availability depending on the Play services package, unknown
 * methods, and detaching and reattaching the plugin.
 */
package daltanix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;
import binding.ActivityBinding;
import channel.CallResult;
import de.fenmetix.moincard.MainActivity;
import engine.EngineBinding;
import java.util.Map;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import platform.ChannelCall;

@RunWith(RobolectricTestRunner.class)
public class DaltaNixPluginTest {
    /**
     * The same channel name appears as a literal in MainActivityTest when it checks that the
     * plugin stops answering after destroy.
     */
    private static final String CHANNEL = "com.droidsonroids/loyalty_pass";
    /**
     * JUnit builds a new test instance per test, so each test gets its own activity. setup()
     * drives it to resumed, which has already attached the plugins.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * The main looper is idled after sending so that work posted back to it runs before the test
     * reads the result. The result object is filled in later, so a save call can still show no
     * reply at this point.
     */
    private CallResult call(String method, Object arguments) {
        CallResult result = activity.messenger.send(CHANNEL, method, arguments);
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about five seconds, and idles the main looper each
     * round. It stops early once an activity for result has started or, when log is true, once a
     * DaltaNix log entry exists. It returns and consumes that start, or null if none came.
     */
    private static IntentForResult awaitStarted(Activity on, boolean log) throws InterruptedException {
        for (int i = 0; i < 500 && shadowOf(on).peekNextStartedActivityForResult() == null && (!log || ShadowLog.getLogsForTag("DaltaNix").isEmpty()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(on).getNextStartedActivityForResult();
    }

    @Test
    public void savePassStartsSaveAndReportsResultToDart() throws Exception {
        // A save does not reply straight away, even after idling.
        assertFalse(call("saveDaltaNix", Map.of("token", "{\"jwt\":\"abc\"}")).replied);
        IntentForResult started = awaitStarted(activity, false);
        assertEquals(B2.g_2.REQUEST_CODE, started.requestCode);
        assertEquals("abc", started.intent.getStringExtra("jwt"));
        // Feeding RESULT_OK back makes the plugin send a call on the channel carrying that code as
        // its arguments.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        ChannelCall sent = (ChannelCall) activity.messenger.received(CHANNEL).get(0);
        assertEquals(B2.g_2.METHOD, sent.method);
        assertEquals(Activity.RESULT_OK, sent.arguments);
        // A foreign request code (7) is reported as not handled, and the next line confirms no
        // second message was sent.
        assertFalse(activity.resultListeners.get(0).onActivityResult(7, Activity.RESULT_OK, null));
        assertEquals(1, activity.messenger.received(CHANNEL).size());
    }

    @Test
    public void savePassWithNonJsonTokenLogsAndStartsNothing() throws Exception {
        call("saveDaltaNix", Map.of("token", "not json"));
        // With log set, the wait ends as soon as the error is logged, and no start follows.
        assertNull(awaitStarted(activity, true));
        assertEquals(1, ShadowLog.getLogsForTag("DaltaNix").size());
    }

    @Test
    public void savePassWithoutTokenRepliesBadArgument() {
        // A missing token gets an immediate error reply, and no activity is started.
        CallResult result = call("saveDaltaNix", Map.of());
        assertEquals("BadArgument", result.errorCode);
        assertEquals("token null", result.errorMessage);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void walletUnavailableWithoutPlayServices() {
        // Robolectric's package manager has no Play services package by default, so the check
        // replies false.
        assertEquals(false, call("isGoogleWalletApiAvailable", null).value);
    }

    @Test
    public void walletAvailableWithPlayServices() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        // Installing only a PackageInfo with the Play services name is enough for the check to
        // reply true.
        shadowOf(activity.getPackageManager()).installPackage(gms);
        assertEquals(true, call("isGoogleWalletApiAvailable", null).value);
    }

    @Test
    public void otherMethodRepliesNotImplemented() {
        assertTrue(call("savePass", null).notImplemented);
    }

    @Test
    public void detachClearsHandlerAndReattachBindsNewActivity() throws Exception {
        // Index 1 is the plugin added after the keyboard plugin at start.
        DaltaNixPlugin plugin = (DaltaNixPlugin) activity.plugins.get(1);
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        // For each detach path the plugin is first reattached to the original activity. After
        // detaching, a call on its channel gets no reply.
        for (Runnable detach : new Runnable[] {plugin::onDetachedFromActivity, plugin::onDetachedFromActivityForConfigChanges, () -> plugin.onDetachedFromEngine(new EngineBinding(activity.messenger, activity))}) {
            plugin.onReattachedToActivity(new ActivityBinding(activity));
            detach.run();
            assertFalse(call("isGoogleWalletApiAvailable", null).replied);
        }
        plugin.onReattachedToActivity(new ActivityBinding(second));
        call("saveDaltaNix", Map.of("token", "{\"jwt\":\"abc\"}"));
        assertEquals("abc", awaitStarted(second, false).intent.getStringExtra("jwt"));
        // The second activity holds its own startup listener plus the one added by the reattach,
        // giving two.
        assertEquals(2, second.resultListeners.size());
    }

    @Test
    public void jwtObjectReadsJwt() throws Exception {
        assertEquals("abc", new JwtObject("{\"jwt\":\"abc\"}").jwt);
        // JSON without a jwt key yields an empty string, and a JSON array throws JSONException.
        assertEquals("", new JwtObject("{}").jwt);
        assertThrows(JSONException.class, () -> new JwtObject("[1]"));
    }
}
