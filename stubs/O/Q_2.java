/*
 * Stand-in for androidx.core ViewCompat's internal view map, as the shrinker named it.
 */
package O;

import java.util.WeakHashMap;

public final class Q_2 {
    public static final WeakHashMap a = new WeakHashMap();

    private Q_2() {
    }
}
