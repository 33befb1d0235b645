/*
 * Callbacks for a job service: a retry decision by int, intent handling, and job handling.
 */
package app.calendar.compat;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceCallback {
    boolean shouldRetry(int message);

    void handleIntent(Intent intent);

    void handleJob(JobParameters params);
}
