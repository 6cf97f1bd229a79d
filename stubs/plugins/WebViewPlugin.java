// Stand-in for the web-view plug-in: its instance manager and the message channels of its proxy APIs.
package plugins;

import S0.ChannelHandler;
import engine.EngineBinding;

public class WebViewPlugin implements EnginePlugin {
    private static final String PREFIX = "dev.flutter.pigeon.webview_flutter_android.";
    private static final String[] CHANNELS = {"WebViewClient.pigeon_defaultConstructor", "JavaScriptChannel.pigeon_defaultConstructor",
            "SslError.hasError", "WebStorage.instance", "DownloadListener.pigeon_defaultConstructor"};
    private static final int[] TYPES = {11, 12, 13, 14, 0};
    public InstanceManager instanceManager;

    @Override
    public void onAttachedToEngine(EngineBinding binding) {
        instanceManager = new InstanceManager();
        ProxyRegistrar registrar = new ProxyRegistrar(instanceManager);
        // Only these five channels get handlers here, whereas the web-view plug-in sets up the
        // channels of every proxy API.
        for (int i = 0; i < CHANNELS.length; i++) {
            ProxyApi api = TYPES[i] == 12 || TYPES[i] == 0 ? new CallbackProxyApi(registrar) : new ProxyApi(registrar);
            binding.messenger.setMessageHandler(PREFIX + CHANNELS[i], new ChannelHandler(TYPES[i], api));
        }
    }

    @Override
    public void onDetachedFromEngine(EngineBinding binding) {
        for (String name : CHANNELS) {
            binding.messenger.setMessageHandler(PREFIX + name, null);
        }
    }
}
