// Stand-in for the measurement library's call on the connected service: hands its payload to the service.
package app.core;

import G3.H_2;

public class ServiceCall implements Runnable {
    private final ServiceClient client;
    private final Object payload;

    public ServiceCall(ServiceClient client, Object payload, int mode) {
        this.client = client;
        this.payload = payload;
    }

    @Override
    public void run() {
        ((H_2) client.d0).received.add(payload);
    }
}
