// Stand-in for the Play services lifecycle callback that resolves failed connections.
package f3;

import android.app.Activity;
import java.util.concurrent.atomic.AtomicReference;

public class j_2 {
    public final x_2 X;
    public boolean Y;
    public final AtomicReference<w_2> Z = new AtomicReference<>();
    public final d3.e e0;
    public final d_2 g0;

    public j_2(x_2 host, d3.e availability, d_2 manager) {
        X = host;
        e0 = availability;
        g0 = manager;
    }

    public Activity a() {
        return X.getActivity();
    }
}
