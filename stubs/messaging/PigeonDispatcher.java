// Stand-in for the plug-in engine's message handler of a basic message channel.
package messaging;

import platform.ChannelCall;

public interface PigeonDispatcher {
    void onMethodCall(Object message, ChannelCall reply);
}
