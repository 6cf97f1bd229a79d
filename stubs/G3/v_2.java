// Stand-in for the measurement library's event.
package G3;

public class v_2 {
    public final String name;

    public v_2(String name) {
        this.name = name;
    }
}
