// Stand-in for the measurement library's user property.
package G3;

public class X1_2 {
    public final long timestamp;
    public final Object value;
    public final String name, origin;

    public X1_2(long timestamp, Object value, String name, String origin) {
        this.timestamp = timestamp;
        this.value = value;
        this.name = name;
        this.origin = origin;
    }

    public Object d() {
        return value;
    }
}
