// Stand-in for the Play services availability check: is the services package being installed right now.
package d3;

import android.content.Context;
import android.content.pm.PackageInstaller;

public final class h_2 {
    public static boolean c(Context context) {
        for (PackageInstaller.SessionInfo session : context.getPackageManager().getPackageInstaller().getAllSessions()) {
            if ("com.google.android.gms".equals(session.getAppPackageName())) return true;
        }
        return false;
    }
}
