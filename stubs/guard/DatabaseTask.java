// Stand-in for the transport runtime's critical section run on the event store.
package guard;

public interface DatabaseTask {
    Object runDatabaseTask();
}
