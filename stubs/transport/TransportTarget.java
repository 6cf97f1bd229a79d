// Stand-in for the transport runtime's transport context.
package transport;

public class TransportTarget {
    public final String name;

    public TransportTarget(String name) {
        this.name = name;
    }
}
