// Stand-in for the measurement library's measurement: the trigger queue, the one being registered and the interceptor.
package G3;

import java.util.ArrayDeque;
import java.util.Queue;

import app.core.Component;

public class b1_2 extends Component {
    public final Object X;
    public boolean i0;
    public int j0;
    public O0_2 d0;
    public I1_2 registering;
    private final Queue<I1_2> queue = new ArrayDeque<>();

    public b1_2(t0_2 runtime) {
        super(runtime);
        X = runtime;
    }

    public void s() {
        checkOnWorker();
    }

    public void t() {
        checkInitialized();
    }

    public Queue<I1_2> Q() {
        return queue;
    }

    public void R() {
        if (!i0 && (registering = queue.poll()) != null) i0 = true;
    }

    public void J(Boolean enabled, boolean persist) {
        s();
        ((t0_2) X).enabled = enabled;
    }
}
