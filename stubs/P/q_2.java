/*
 * Stand-in for androidx.core's AccessibilityViewCommand as the shrinker reduced it: performs a
 * command on a view.
 */
package P;

import android.view.View;

public interface q_2 {
    boolean c(View view);
}
