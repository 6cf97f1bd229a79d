// Stand-in for the plug-in engine's activity binding.
package binding;

import android.app.Activity;
import android.preference.PreferenceManager.OnActivityResultListener;
import embedding.HostActivity;

public class ActivityBinding {
    public final Activity activity;

    public ActivityBinding(Activity activity) {
        this.activity = activity;
    }

    public void addActivityResultListener(OnActivityResultListener listener) {
        ((HostActivity) activity).resultListeners.add(listener);
    }
}
