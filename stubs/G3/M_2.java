// Stand-in for the measurement library's app-instance id state.
package G3;

public class M_2 {
    public String q0;
    public int resets;

    public void x() {
        resets++;
    }
}
