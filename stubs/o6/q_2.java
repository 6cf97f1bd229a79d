// Stand-in for the coroutine dispatcher: dispatches each block to its executor.
package o6;

import java.util.concurrent.Executor;

public class q_2 {
    public final Executor executor;

    public q_2(Executor executor) {
        this.executor = executor;
    }

    public boolean j(Object context) {
        return true;
    }

    public void g(Object context, Runnable block) {
        executor.execute(block);
    }
}
