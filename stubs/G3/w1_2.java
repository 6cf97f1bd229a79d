// Stand-in for the measurement library's service client under its short name.
package G3;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import app.core.ServiceCall;
import app.core.ServiceClient;

public class w1_2 extends ServiceClient {
    public final Object X;
    public ScheduledExecutorService g0;

    public w1_2(t0_2 runtime) {
        super(runtime);
        X = runtime;
    }

    public boolean J() {
        return isConnected();
    }

    public void s() {
        checkOnWorker();
    }

    public void F() {
        List<Runnable> calls = new ArrayList<>(pending);
        pending.clear();
        for (Runnable call : calls) call.run();
    }

    public void H() {
        connect();
    }

    public void L(e conditional) {
        runOnService(new ServiceCall(this, conditional, 2));
    }
}
