/*
 * Host activity that registers four engine plugins and a platform channel when the engine is
 * configured, and offers helpers for window brightness and the Wi-Fi service. configureEngine
 * stores the brightness in effect at setup in savedBrightness; brightness values here are
 * fractions from 0 to 1.
 */
package de.fenmetix.moincard;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.WindowManager;

import S0.ChannelHandler;

import channels.PlatformBridge;

import daltanix.DaltaNixPlugin;

import embedding.HostActivity;

import keyboard.visibility.KeyboardVisibilityPlugin;

import messaging.Messenger;

import plugins.WebViewPlugin;

import sensors.SensorsPlugin;

public class MainActivity extends HostActivity {

    public static final int INITIAL_VALUE = 0;

    public PlatformBridge platformBridge;

    public double savedBrightness = 0.0;

    public static final String CHANNEL = "de.fenmetix.moincard/platform";

    public wifi.WifiNetworkCallback networkCallback;

    @Override
    public void configureEngine(Messenger messenger) {
        add(new KeyboardVisibilityPlugin());
        add(new DaltaNixPlugin());
        add(new SensorsPlugin());
        add(new WebViewPlugin());
        // The handler is given this activity, tying the channel name to the activity instance.
        platformBridge = new PlatformBridge(messenger, CHANNEL, new ChannelHandler(22, this));
        // Read once here; later brightness changes do not update savedBrightness.
        savedBrightness = getScreenBrightness();
    }

    public final float getScreenBrightness() {
        float f = getWindow().getAttributes().screenBrightness;
        // A negative window value means no override is set, so the system setting is read and
        // scaled from 0–255 to 0–1; for example 128 gives about 0.502.
        if (f < 0) {
            // Kept as the result if the system setting cannot be found.
            f = 1.0f; // fallback
            try {
                f = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) / 255f;
            }
            catch (Settings.SettingNotFoundException ignored) {}
        }
        return f;
    }

    public final WifiManager getWifiManager() {
        return (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public final void setScreenBrightness(Double brightness) {
        // Null and out-of-range values such as 1.5 or -0.2 are ignored; both 0 and 1 are accepted.
        if ((brightness != null) && !(brightness > 1.0) && !(brightness < 0.0)) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.screenBrightness = brightness.floatValue();
            // Setting the attributes back is what applies the new brightness to the window.
            getWindow().setAttributes(lp);
        }
    }
}
