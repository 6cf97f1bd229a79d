// Stand-in for the transport runtime's client health metrics store.
package eventstore;

public interface MetricsLoader {
}
