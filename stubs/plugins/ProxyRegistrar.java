// Stand-in for the web-view plug-in's proxy API registrar, holding its instance manager.
package plugins;

public class ProxyRegistrar {
    public final Object payload;

    public ProxyRegistrar(Object payload) {
        this.payload = payload;
    }
}
