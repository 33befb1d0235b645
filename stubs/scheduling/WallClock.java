/*
 * Stand-in for Google's data transport runtime's wall clock (the kind is the merged class's own, 25):
 * the current time in milliseconds.
 */
package scheduling;

import com.google.android.datatransport.runtime.time.Clock;

public final class WallClock implements Clock {
    public final int kind;

    public WallClock(int kind) {
        this.kind = kind;
    }

    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }
}
