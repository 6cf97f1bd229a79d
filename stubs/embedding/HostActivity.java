// Stand-in for the plug-in engine's host activity: one in-process messenger, the plug-ins it attaches and detaches, activity results for plug-in listeners.
package embedding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager.OnActivityResultListener;
import app.context.ContextHolder;
import binding.ActivityBinding;
import engine.EngineBinding;
import java.util.ArrayList;
import java.util.List;
import lifecycle.ActivityLifecycleListener;
import messaging.Messenger;
import plugins.EnginePlugin;

public abstract class HostActivity extends Activity {
    public Messenger messenger;
    public final List<Object> plugins = new ArrayList<>();
    public final List<OnActivityResultListener> resultListeners = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContextHolder.applicationContext = getApplicationContext();
        messenger = new Messenger();
        configureEngine(messenger);
    }

    public abstract void configureEngine(Messenger messenger);

    public void add(Object plugin) {
        // Adds the plug-in even when one of the same class is already in the list. Flutter's
        // engine registry skips such a duplicate and logs a warning.
        plugins.add(plugin);
        if (plugin instanceof EnginePlugin) ((EnginePlugin) plugin).onAttachedToEngine(new EngineBinding(messenger, getApplicationContext()));
        if (plugin instanceof ActivityLifecycleListener) ((ActivityLifecycleListener) plugin).onAttachedToActivity(new ActivityBinding(this));
    }

    @Override
    protected void onDestroy() {
        for (Object plugin : plugins) {
            if (plugin instanceof ActivityLifecycleListener) ((ActivityLifecycleListener) plugin).onDetachedFromActivity();
            if (plugin instanceof EnginePlugin) ((EnginePlugin) plugin).onDetachedFromEngine(new EngineBinding(messenger, getApplicationContext()));
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Stops at the first listener that returns true. Flutter's activity binding calls every
        // registered listener and reports whether any of them handled the result.
        for (OnActivityResultListener listener : new ArrayList<>(resultListeners)) {
            if (listener.onActivityResult(requestCode, resultCode, data)) return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
