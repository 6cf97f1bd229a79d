// Stand-in for the media library's listener-event consumer.
package mediautil;

public interface MessageConsumer {
    void accept(Object listener);
}
