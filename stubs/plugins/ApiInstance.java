// Stand-in for a native instance created by a web-view proxy API.
package plugins;

public class ApiInstance {
    public final ProxyApi api;

    public ApiInstance(ProxyApi api) {
        this.api = api;
    }
}
