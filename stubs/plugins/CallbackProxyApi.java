// Stand-in for a web-view plug-in proxy API whose instances call back to Dart.
package plugins;

public class CallbackProxyApi extends ProxyApi {
    public CallbackProxyApi(ProxyRegistrar registrar) {
        super(registrar);
    }
}
