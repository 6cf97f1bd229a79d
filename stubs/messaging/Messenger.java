// Stand-in for the plug-in engine's messenger: in process; method and message channels register by name, the Dart side (a test) calls them and reads what the platform side sends back.
package messaging;

import channel.CallResult;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import platform.ChannelCall;

public class Messenger {
    private final Map<String, CallHandler> handlers = new HashMap<>();
    private final Map<String, PigeonDispatcher> messageHandlers = new HashMap<>();
    private final Map<String, List<Object>> toDart = new HashMap<>();

    public synchronized void setHandler(String channel, CallHandler handler) {
        if (handler == null) handlers.remove(channel);
        else handlers.put(channel, handler);
    }

    /**
     * Runs the handler synchronously on the caller's thread, unlike the engine, which delivers
     * channel calls on the platform thread.
     */
    public CallResult send(String channel, String method, Object arguments) {
        CallResult result = new CallResult();
        CallHandler handler;
        synchronized (this) {
            handler = handlers.get(channel);
        }
        if (handler != null) handler.handleCall(new ChannelCall(method, arguments), result);
        return result;
    }

    public synchronized void setMessageHandler(String channel, PigeonDispatcher handler) {
        if (handler == null) messageHandlers.remove(channel);
        else messageHandlers.put(channel, handler);
    }

    public Object sendMessage(String channel, Object message) {
        ChannelCall reply = new ChannelCall(null, null);
        PigeonDispatcher handler;
        synchronized (this) {
            handler = messageHandlers.get(channel);
        }
        if (handler != null) handler.onMethodCall(message, reply);
        return reply.replyMessage;
    }

    public synchronized void post(String channel, Object message) {
        toDart.computeIfAbsent(channel, k -> new ArrayList<>()).add(message);
    }

    public synchronized List<Object> received(String channel) {
        return new ArrayList<>(toDart.getOrDefault(channel, List.of()));
    }
}
