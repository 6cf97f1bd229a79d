// Stand-in for the measurement library's job service and its callbacks: c() reports the job finished.
package G3;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class z1_2 extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    public void c(JobParameters params) {
        jobFinished(params, false);
    }
}
