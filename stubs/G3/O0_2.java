// Stand-in for the analytics library's callback that TaskRunnable kind 0 reports a trigger-URI registration to (Y: the trigger, Z: the measurement component; t: failure, w: success) and kind 5 sets as event interceptor.
package G3;

public class O0_2 {
    public Object Y;
    public Object Z;

    public O0_2(Object trigger, Object measurement) {
        Y = trigger;
        Z = measurement;
    }

    public Throwable failure;
    public int successes;

    public void t(Throwable error) {
        failure = error;
    }

    public void w() {
        successes++;
    }
}
