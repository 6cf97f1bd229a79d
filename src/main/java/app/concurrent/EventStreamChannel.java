package app.concurrent;

import messaging.Messenger;
import messaging.StreamHandler;

/**
 * An event stream on the engine's messenger: "listen" from the Dart side starts it with a sink that
 * sends each event back under the channel's name, "cancel" ends it.
 */
public final class EventStreamChannel {
    private final Messenger messenger;
    private final String name;

    public EventStreamChannel(Messenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        messenger.setHandler(name, (call, result) -> {
            if ("listen".equals(call.method)) {
                handler.onListen(call.arguments, event -> messenger.post(name, event));
                result.success(null);
            } else if ("cancel".equals(call.method)) {
                handler.onCancel();
                result.success(null);
            }
        });
    }
}
