// Stand-in for the measurement library's service connection under its short name.
package G3;

import app.core.ServiceConnectionHandler;

public class v1_2 extends ServiceConnectionHandler {
    public boolean X;
    public final w1_2 Z;

    public v1_2(w1_2 client) {
        super(client);
        Z = client;
    }
}
