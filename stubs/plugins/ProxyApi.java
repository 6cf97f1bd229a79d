// Stand-in for a web-view plug-in proxy API bound to its registrar.
package plugins;

public class ProxyApi {
    public final ProxyRegistrar registrar;

    public ProxyApi(ProxyRegistrar registrar) {
        this.registrar = registrar;
    }
}
