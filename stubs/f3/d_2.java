// Stand-in for the Play services API manager: its handler and the failed-connection report.
package f3;

import android.os.Handler;
import android.os.Looper;

public class d_2 {
    public final Handler n0 = new Handler(Looper.getMainLooper());

    public void h(d3.b_2 result, int clientId) {
        n0.sendMessage(n0.obtainMessage(5, clientId, 0, result));
    }
}
