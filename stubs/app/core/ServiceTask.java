// Stand-in for the measurement library's service task: connects the client.
package app.core;

public class ServiceTask implements Runnable {
    private final ServiceClient client;

    public ServiceTask(ServiceClient client, int mode) {
        this.client = client;
    }

    @Override
    public void run() {
        client.connect();
    }
}
