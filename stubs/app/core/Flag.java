// Stand-in for a measurement library flag: its current value.
package app.core;

public class Flag {
    public Object value;

    public Flag(Object value) {
        this.value = value;
    }

    public Object get(Object override) {
        return override != null ? override : value;
    }

    public Object a(Object override) {
        return get(override);
    }
}
