// Stand-in for Play services' API client: runs a call's request against this device and returns its task.
package e3;

import android.content.Context;
import L3.o_2;

public class g_2 {
    private final Context context;

    public g_2(Context context) {
        this.context = context;
    }

    public o_2 c(int method, H0.a_2 call) {
        o_2 task = new o_2();
        call.d.a(context, task);
        return task;
    }
}
