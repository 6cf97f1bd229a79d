// Stand-in for a measurement library flag: a name and its current value.
package app.core;

public class Flag {
    public final String name;
    public Object value;

    public Flag(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public Object get(Object override) {
        return override != null ? override : value;
    }

    public Object a(Object override) {
        return get(override);
    }
}
