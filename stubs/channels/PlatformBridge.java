// Stand-in for the plug-in engine's method channel: its handler registers on the messenger under its name; calls to the Dart side are posted there.
package channels;

import messaging.CallHandler;
import messaging.Messenger;
import platform.ChannelCall;

public class PlatformBridge {
    private final Messenger messenger;
    private final String name;

    public PlatformBridge(Messenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public PlatformBridge(Messenger messenger, String name, CallHandler handler) {
        this(messenger, name);
        setMethodCallHandler(handler);
    }

    public void setMethodCallHandler(CallHandler handler) {
        messenger.setHandler(name, handler);
    }

    public void invokeMethod(String method, Object arguments) {
        messenger.post(name, new ChannelCall(method, arguments));
    }
}
