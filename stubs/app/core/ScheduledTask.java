// Stand-in for the measurement library's delayed task: records each delay, posts itself on the worker, counts runs.
package app.core;

import java.util.ArrayList;
import java.util.List;

public class ScheduledTask implements Runnable {
    public final List<Long> scheduled = new ArrayList<>();
    public boolean cancelled;
    public int runs;
    private final WorkerThread worker;

    public ScheduledTask(WorkerThread worker) {
        this.worker = worker;
    }

    public void schedule(long delayMillis) {
        cancelled = false;
        scheduled.add(delayMillis);
        worker.handler.postDelayed(this, delayMillis);
    }

    public void cancel() {
        cancelled = true;
        worker.handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        runs++;
    }
}
