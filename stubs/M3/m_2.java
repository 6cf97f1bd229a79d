// Stand-in for the wallet (pay) API client.
package M3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class m_2 extends e3.g_2 {
    /**
     * This stub ignores api, options and settings, unlike the library client.
     */
    public m_2(Context context, Activity activity, e1.A_2 api, e3.a_2 options, e3.f_2 settings) {
        super(context);
    }

    public void d(String jwt, Activity activity, int requestCode) {
        Intent intent = new Intent().setPackage("com.google.android.gms").putExtra("jwt", jwt);
        activity.runOnUiThread(() -> activity.startActivityForResult(intent, requestCode));
    }
}
