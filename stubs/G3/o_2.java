// Stand-in for the measurement library's delayed action: c is the pending schedule time, a() runs the action.
package G3;

public class o_2 {
    public long c;
    private final Runnable action;

    public o_2(Runnable action) {
        this.action = action;
    }

    public void a() {
        action.run();
    }
}
