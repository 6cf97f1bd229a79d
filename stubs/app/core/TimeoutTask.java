// Stand-in for the measurement library's engagement timeout task.
package app.core;

public class TimeoutTask extends ScheduledTask {
    public TimeoutTask(WorkerThread worker) {
        super(worker);
    }
}
