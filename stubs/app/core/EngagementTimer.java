// Stand-in for the measurement library's engagement timer: records engagement times and owns the timeout task.
package app.core;

import java.util.ArrayList;
import java.util.List;

public class EngagementTimer {
    public final List<Long> recorded = new ArrayList<>();
    public final TimeoutTask timeoutTask;

    public EngagementTimer(WorkerThread worker) {
        timeoutTask = new TimeoutTask(worker);
    }

    public void recordEngagement(long elapsedMillis, boolean force, boolean last) {
        recorded.add(elapsedMillis);
    }
}
