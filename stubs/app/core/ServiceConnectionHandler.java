// Stand-in for the measurement library's service connection.
package app.core;

public class ServiceConnectionHandler {
    public final ServiceClient client;

    public ServiceConnectionHandler(ServiceClient client) {
        this.client = client;
    }
}
