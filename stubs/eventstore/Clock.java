// Stand-in for the transport runtime's clock.
package eventstore;

public interface Clock {
    long getTime();
}
