// Stand-in for the plug-in engine's method call: a method name and its arguments.
package platform;

import java.util.Map;

public class ChannelCall {
    public final String method;
    public final Object arguments;

    public ChannelCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    public Object replyMessage;

    public void reply(Object message) {
        replyMessage = message;
    }

    public Object argument(String key) {
        return arguments == null ? null : ((Map<?, ?>) arguments).get(key);
    }
}
