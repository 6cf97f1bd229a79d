// Stand-in for the plug-in engine's activity binding as the loyalty-pass plug-in names it (X: the activity).
package i;

import android.preference.PreferenceManager.OnActivityResultListener;
import embedding.HostActivity;

public final class b1_2 {
    public final HostActivity X;

    public b1_2(HostActivity activity) {
        X = activity;
    }

    public void a(OnActivityResultListener listener) {
        X.resultListeners.add(listener);
    }
}
