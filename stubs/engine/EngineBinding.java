// Stand-in for the plug-in engine's engine binding.
package engine;

import android.content.Context;
import messaging.Messenger;

/**
 * Holds only the messenger and context, unlike Flutter's plug-in binding, which also carries the
 * engine and its registries.
 */
public class EngineBinding {
    public final Messenger messenger;
    public final Context applicationContext;

    public EngineBinding(Messenger messenger, Context applicationContext) {
        this.messenger = messenger;
        this.applicationContext = applicationContext;
    }
}
