// Stand-in for the Play services API manager's per-client connection.
package app.connection;

import app.api.ApiClient;

public final class ApiConnection {
    public final ApiClient client;

    public ApiConnection(ApiClient client) {
        this.client = client;
    }

    public void resume() {
        if (!client.connected) client.connect();
    }
}
