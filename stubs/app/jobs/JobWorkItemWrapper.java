// Stand-in for the work item taken from the job's parameters; completing it reports to the job.
package app.jobs;

import android.app.job.JobWorkItem;

public final class JobWorkItemWrapper extends WorkItem {
    private final JobEngine engine;
    private final JobWorkItem item;

    public JobWorkItemWrapper(JobEngine engine, JobWorkItem item) {
        super(item.getIntent());
        this.engine = engine;
        this.item = item;
    }

    @Override
    public void complete() {
        synchronized (engine.lock) {
            engine.params.completeWork(item);
        }
        completed = true;
    }
}
