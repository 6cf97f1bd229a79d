// Stand-in for the measurement library's job-service holder (Y: the service).
package A5;

public final class b_2 {
    public final Object Y;

    public b_2(Object service) {
        Y = service;
    }
}
