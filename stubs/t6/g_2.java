// Stand-in for the coroutine limited-parallelism worker: its queue and its dispatcher.
package t6;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class g_2 {
    public final o6.q_2 Z;
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public g_2(o6.q_2 dispatcher) {
        Z = dispatcher;
    }

    public Runnable m() {
        return queue.poll();
    }
}
