// Stand-in for the transport runtime's event store.
package eventstore;

public interface EventCleaner {
}
