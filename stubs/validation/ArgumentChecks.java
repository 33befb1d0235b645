/*
 * Stand-in name for play-services-basement's Preconditions, as the shrinker named it; hands on to it.
 */
package validation;

import com.google.android.gms.common.internal.Preconditions;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static String checkArgument(String value) {
        return Preconditions.checkNotEmpty(value);
    }
}
