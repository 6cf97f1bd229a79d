// Stand-in for the job service engine: its lock, the running job's parameters and its service.
package app.jobs;

import android.app.Service;
import android.app.job.JobParameters;

public class JobEngine {
    public final Object lock = new Object();
    public JobParameters params;
    public final Service service;

    public JobEngine(Service service) {
        this.service = service;
    }
}
