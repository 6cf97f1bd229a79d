// Stand-in for a named native instance (such as a JavaScript channel) created by a web-view proxy API.
package plugins;

public class NamedInstance {
    public final String name;
    public final CallbackProxyApi api;

    public NamedInstance(String name, CallbackProxyApi api) {
        this.name = name;
        this.api = api;
    }
}
