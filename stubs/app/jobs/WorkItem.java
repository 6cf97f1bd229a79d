// Stand-in for the job-intent service's work item kept in its local queue.
package app.jobs;

import android.content.Intent;

public class WorkItem {
    private final Intent intent;
    public boolean completed;

    public WorkItem(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }

    public void complete() {
        completed = true;
    }
}
