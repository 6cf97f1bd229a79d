// Stand-in for the measurement library's user property.
package G3;

public class X1_2 {
    public final Object value;
    public final String name;

    public X1_2(long timestamp, Object value, String name, String origin) {
        this.value = value;
        this.name = name;
    }

    public Object d() {
        return value;
    }
}
