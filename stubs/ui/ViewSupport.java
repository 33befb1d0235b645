/*
 * Stand-in for ViewCompat's map of view properties (private in androidx.core): views to their data.
 */
package ui;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewSupport() {
    }
}
