// Stand-in for the plug-in engine's activity binding.
package binding;

import android.app.Activity;

public class ActivityBinding {
    public final Activity activity;

    public ActivityBinding(Activity activity) {
        this.activity = activity;
    }
}
