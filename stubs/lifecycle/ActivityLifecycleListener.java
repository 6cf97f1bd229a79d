// Stand-in for the plug-in engine's activity-aware plug-in interface.
package lifecycle;

import binding.ActivityBinding;

public interface ActivityLifecycleListener {
    void onAttachedToActivity(ActivityBinding binding);

    void onDetachedFromActivityForConfigChanges();

    void onReattachedToActivity(ActivityBinding binding);

    void onDetachedFromActivity();
}
