// Stand-in for the Play services availability helper: resolution intents and error dialogs.
package d3;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class e {
    public Intent a(int code, Activity context, String tag) {
        if (code == 1 || code == 2) return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms")).setPackage("com.android.vending");
        if (code == 3) return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", "com.google.android.gms", null));
        return null;
    }

    public void g(Activity activity, f3.x_2 host, int code, f3.j_2 lifecycle) {
        Intent resolution = a(code, activity, "d");
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(g3.p_2.c(activity, code))
                .setPositiveButton("OK", (d, w) -> host.startActivityForResult(resolution, 2))
                .create();
        e(activity, dialog, "GooglePlayServicesErrorDialog", lifecycle);
    }

    public static void e(Activity activity, AlertDialog dialog, String tag, f3.j_2 lifecycle) {
        dialog.setOwnerActivity(activity);
        dialog.setOnCancelListener(d -> lifecycle.Z.set(null));
        dialog.show();
    }
}
