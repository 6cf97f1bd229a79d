package wifi;

import android.net.ConnectivityManager;
import android.net.Network;

import channel.CallResult;

/**
 * Answers a connect call: once the requested network is available the process is bound to it and
 * the reply is true; false if it is unavailable.
 */
public final class WifiNetworkCallback extends ConnectivityManager.NetworkCallback {
    private final ConnectivityManager connectivityManager;
    private final CallResult result;

    public WifiNetworkCallback(ConnectivityManager connectivityManager, CallResult result) {
        this.connectivityManager = connectivityManager;
        this.result = result;
    }

    @Override
    public void onAvailable(Network network) {
        connectivityManager.bindProcessToNetwork(network);
        result.success(true);
    }

    @Override
    public void onUnavailable() {
        result.success(false);
    }
}
