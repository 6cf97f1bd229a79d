// Stand-in for the plug-in engine's event-stream handler.
package messaging;

public interface StreamHandler {
    void onListen(Object arguments, EventSink sink);

    void onCancel();
}
