/*
 * Stand-in for Google's data transport runtime's wall clock, a merged class there picked by kind (25):
 * the current time in milliseconds.
 */
package scheduling;

import com.google.android.datatransport.runtime.time.Clock;

public final class JobKey implements Clock {
    public final int kind;

    public JobKey(int kind) {
        this.kind = kind;
    }

    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }
}
