// Stand-in for the transport runtime's event store configuration.
package eventstore;

public class StoreConfig {
    public final long maxEventAgeMs;

    public StoreConfig(long maxEventAgeMs) {
        this.maxEventAgeMs = maxEventAgeMs;
    }
}
