// Stand-in for the plug-in engine's event sink.
package messaging;

public interface EventSink {
    void send(Object event);
}
