// Stand-in for the Play services API client: connects and disconnects with a reason.
package app.api;

public class ApiClient {
    public boolean connected;
    public String disconnectReason;

    public void connect() {
        connected = true;
        disconnectReason = null;
    }

    public void disconnect(String reason) {
        connected = false;
        disconnectReason = reason;
    }
}
