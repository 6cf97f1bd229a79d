// Stand-in for the wallet API's availability request call: succeeds with true when Google Play services is installed, fails otherwise.
package t;

import android.content.Context;
import android.content.pm.PackageManager;
import L3.o_2;

public final class b_2 {
    public b_2(int kind, Object payload) {
    }

    public void a(Context context, o_2 task) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            task.n(Boolean.TRUE);
        } catch (PackageManager.NameNotFoundException e) {
            task.m(e);
        }
    }
}
