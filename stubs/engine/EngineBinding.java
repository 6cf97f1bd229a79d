// Stand-in for the plug-in engine's engine binding.
package engine;

import messaging.Messenger;

public class EngineBinding {
    public final Messenger messenger;

    public EngineBinding(Messenger messenger) {
        this.messenger = messenger;
    }
}
