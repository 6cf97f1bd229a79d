// Stand-in for the plug-in engine's method call as the loyalty-pass plug-in names it (Y: method, Z: arguments), also TaskRunnable kind 0's trigger callback (t: failure, w: success).
package G3;

import java.util.Map;

public class O0_2 {
    public Object Y;
    public Object Z;

    public O0_2(Object method, Object arguments) {
        Y = method;
        Z = arguments;
    }

    public Throwable failure;
    public int successes;

    public void t(Throwable error) {
        failure = error;
    }

    public void w() {
        successes++;
    }

    public Object h(String key) {
        return Z == null ? null : ((Map<?, ?>) Z).get(key);
    }
}
