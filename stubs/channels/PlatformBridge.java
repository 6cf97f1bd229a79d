// Stand-in for the plug-in engine's method channel: registers its handler on the messenger under its name.
package channels;

import messaging.CallHandler;
import messaging.Messenger;

public class PlatformBridge {
    public PlatformBridge(Messenger messenger, String name, CallHandler handler) {
        messenger.setHandler(name, handler);
    }
}
