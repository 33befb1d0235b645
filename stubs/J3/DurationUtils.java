/*
 * Stand-in name for Kotlin's toDuration, as the app's translated Firebase Sessions glue calls it;
 * hands on to it.
 */
package J3;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class DurationUtils {
    private DurationUtils() {
    }

    public static long toDuration(int value, DurationUnit unit) {
        return DurationKt.toDuration(value, unit);
    }
}
