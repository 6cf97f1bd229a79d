// Stand-in for the compat wrapper over WifiNetworkSpecifier.Builder.
package compat;

import android.net.wifi.WifiNetworkSpecifier;

public final class WifiSpecifiers {
    public static WifiNetworkSpecifier.Builder newBuilder() {
        return new WifiNetworkSpecifier.Builder();
    }

    public static void setSsid(WifiNetworkSpecifier.Builder builder, String ssid) {
        builder.setSsid(ssid);
    }
}
