/*
 * Covers the handlers on MainActivity's own channel: reading, setting and restoring brightness,
 * reading the Wi-Fi SSID, connecting to a network both through a ConnectivityManager request and,
 * below API 29, through WifiManager, and opening PDF URLs. It also checks which plugins are
 * attached at start and that each is detached on destroy.
 */
package de.fenmetix.moincard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewTreeObserver;
import app.context.ContextHolder;
import channel.CallResult;
import daltanix.DaltaNixPlugin;
import java.util.Map;
import keyboard.visibility.KeyboardVisibilityPlugin;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    /**
     * The activity is built lazily on the first call, so a test can change system settings
     * beforehand and have them read at start.
     */
    private CallResult call(String method, Object arguments) {
        if (activity == null) activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity.messenger.send(MainActivity.CHANNEL, method, arguments);
    }

    /**
     * Returns the window-level brightness override, not the system setting.
     */
    private float window() {
        return activity.getWindow().getAttributes().screenBrightness;
    }

    @Test
    public void startAttachesPluginsAndRecordsBrightness() {
        // The setting is written before the first call builds the activity, so start records it.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 51);
        call("brightness", null);
        assertSame(activity.getApplicationContext(), ContextHolder.applicationContext);
        assertTrue(activity.plugins.get(0) instanceof KeyboardVisibilityPlugin);
        assertTrue(activity.plugins.get(1) instanceof DaltaNixPlugin);
        assertNotNull(((KeyboardVisibilityPlugin) activity.plugins.get(0)).contentView);
        assertEquals(1, activity.resultListeners.size());
        // 51 out of 255 gives the recorded 0.2.
        assertEquals(0.2, activity.savedBrightness, 1e-6);
    }

    @Test
    public void brightnessRepliesWindowOverride() {
        call("setBrightness", Map.of("brightness", 0.25));
        // A window override set earlier is returned in preference to the system setting.
        assertEquals(0.25f, call("brightness", null).value);
    }

    @Test
    public void brightnessRepliesScaledSystemSetting() {
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        // 128 out of 255 is about 0.502, which lies within 0.005 of 0.50.
        assertEquals(0.50f, (Float) call("brightness", null).value, 0.005f);
    }

    @Test
    public void setBrightnessSetsWindowInRangeOnly() {
        CallResult result = call("setBrightness", Map.of("brightness", 0.3));
        assertTrue(result.replied);
        assertNull(result.value);
        assertEquals(0.3f, window(), 1e-6f);
        // Neither the out-of-range 1.5 nor the missing key changes the 0.3 already set.
        call("setBrightness", Map.of("brightness", 1.5));
        call("setBrightness", Map.of());
        assertEquals(0.3f, window(), 1e-6f);
    }

    @Test
    public void restorePreSettingRestoresSavedBrightness() {
        call("setBrightness", Map.of("brightness", 0.3));
        assertTrue(call("restorePreSetting", null).replied);
        // Restoring puts the window back to the brightness recorded at start.
        assertEquals(activity.savedBrightness, window(), 1e-6);
    }

    @Test
    public void getSsidStripsSurroundingQuotes() {
        // This call only builds the activity, so that getWifiManager is available.
        call("brightness", null);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(activity.getWifiManager()).setConnectionInfo(info);
        assertEquals("Home", call("getSSID", null).value);
        shadowOf(activity.getWifiManager()).setConnectionInfo(ShadowWifiInfo.newInstance());
        // A connection with no SSID replies WifiManager's "<unknown ssid>" text.
        assertEquals("<unknown ssid>", call("getSSID", null).value);
    }

    @Test
    public void connectRequestsNetworkAndRepliesAvailability() {
        CallResult first = call("connect", Map.of("ssid", "Home"));
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        wifi.WifiNetworkCallback callback = activity.networkCallback;
        assertTrue(shadowOf(cm).getNetworkCallbacks().contains(callback));
        // When the request is reported unavailable, the first connect replies false.
        callback.onUnavailable();
        assertEquals(false, first.value);
        // A new connect unregisters the previous callback and registers a fresh one. Its reply
        // waits until that callback fires.
        CallResult second = call("connect", Map.of("ssid", "Home"));
        assertFalse(shadowOf(cm).getNetworkCallbacks().contains(callback));
        assertTrue(shadowOf(cm).getNetworkCallbacks().contains(activity.networkCallback));
        assertFalse(second.replied);
    }

    @Test
    public void connectBindsProcessToGrantedNetwork() {
        CallResult result = call("connect", Map.of("ssid", "Home"));
        Network network = ShadowNetwork.newInstance(7);
        // When the network becomes available, the reply is true and the process is bound to that
        // network.
        activity.networkCallback.onAvailable(network);
        assertEquals(true, result.value);
        assertEquals(network, ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getBoundNetworkForProcess());
    }

    @Test
    public void destroyDetachesEachPlugin() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        KeyboardVisibilityPlugin keyboard = (KeyboardVisibilityPlugin) activity.plugins.get(0);
        ViewTreeObserver observer = keyboard.contentView.getViewTreeObserver();
        // Destroying through the controller detaches every plugin. The keyboard plugin drops its
        // content view and its global-layout listener, read via reflection on ViewTreeObserver's
        // private list. The loyalty-pass channel stops replying.
        controller.destroy();
        assertNull(keyboard.contentView);
        assertEquals(0, (int) ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(observer, "mOnGlobalLayoutListeners"), "size"));
        assertFalse(activity.messenger.send("com.droidsonroids/loyalty_pass", "saveDaltaNix", Map.of()).replied);
    }

    /**
     * Shadow whose disconnect() reports success, used by the pre-API 29 connect path.
     */
    @Implements(WifiManager.class)
    public static class DisconnectingWifiManager extends ShadowWifiManager {
        @Implementation
        protected boolean disconnect() {
            return true;
        }
    }

    @Test
    @Config(shadows = DisconnectingWifiManager.class)
    public void connectBelowApi29AddsAndEnablesNetwork() {
        // SDK_INT is overwritten to 28 and restored in finally, so later tests see the real level.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            call("brightness", null);
            WifiInfo info = ShadowWifiInfo.newInstance();
            shadowOf(info).setNetworkId(0);
            shadowOf(activity.getWifiManager()).setConnectionInfo(info);
            CallResult result = call("connect", Map.of("ssid", "Home"));
            // The configured network stores the SSID wrapped in double quotes.
            assertEquals("\"Home\"", activity.getWifiManager().getConfiguredNetworks().get(0).SSID);
            // The reply is posted to the main looper, so it arrives only after idling.
            assertFalse(result.replied);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(true, result.value);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void openPdfAppStartsViewerForPdfUrlOnly() {
        // The .txt URL still gets a reply but starts nothing. The .pdf URL starts an ACTION_VIEW
        // with type application/pdf.
        assertTrue(call("openPdfApp", Map.of("url", "https://example.org/menu.txt")).replied);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(call("openPdfApp", Map.of("url", "https://example.org/menu.pdf")).replied);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/menu.pdf", intent.getDataString());
        assertEquals("application/pdf", intent.getType());
    }

    @Test
    public void otherMethodRepliesNotImplemented() {
        // A method with no handler replies not-implemented.
        assertTrue(call("vibrate", null).notImplemented);
    }
}
