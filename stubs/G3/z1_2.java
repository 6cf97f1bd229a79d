// Stand-in for the measurement library's job-service callbacks.
package G3;

import android.app.job.JobParameters;

public interface z1_2 {
    void c(JobParameters params);
}
