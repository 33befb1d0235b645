/*
 * Stand-in for the per-priority value of Google's data transport scheduler configuration (its
 * constructor is not public): the delay, the longest allowed delay and the job's flags.
 */
package scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import java.util.Set;

public final class JobConfig {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set<SchedulerConfig.Flag> flags;

    public JobConfig(long delta, long maxAllowedDelay, Set<SchedulerConfig.Flag> flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
