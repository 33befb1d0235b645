/*
 * Stand-in for Google's data transport scheduler configuration (its factory is not public): a clock
 * and a value per priority.
 */
package scheduling;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.Map;

public final class JobConfigSet {
    public final Clock clock;
    public final Map<Priority, JobConfig> values;

    public JobConfigSet(Clock clock, Map<Priority, JobConfig> values) {
        this.clock = clock;
        this.values = values;
    }
}
