package wifi;

import android.net.ConnectivityManager;
import android.net.Network;

import channel.CallResult;

/** Answers a connect call: true once the requested network is available, false if it is unavailable. */
public final class WifiNetworkCallback extends ConnectivityManager.NetworkCallback {
    private final CallResult result;

    public WifiNetworkCallback(ConnectivityManager connectivityManager, CallResult result) {
        this.result = result;
    }

    @Override
    public void onAvailable(Network network) {
        result.success(true);
    }

    @Override
    public void onUnavailable() {
        result.success(false);
    }
}
