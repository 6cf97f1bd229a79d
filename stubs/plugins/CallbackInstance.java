// Stand-in for a native instance (such as a client) that calls back through its web-view proxy API.
package plugins;

public class CallbackInstance {
    public final CallbackProxyApi api;

    public CallbackInstance(CallbackProxyApi api) {
        this.api = api;
    }
}
