// Stand-in for the plug-in engine's method-call handler.
package messaging;

import channel.CallResult;
import platform.ChannelCall;

public interface CallHandler {
    void handleCall(ChannelCall call, CallResult result);
}
