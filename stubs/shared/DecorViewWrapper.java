/*
 * Stand-in for the decor view holder of androidx.core's WindowInsetsControllerCompat (package-private
 * there): the window's decor view.
 */
package shared;

import android.view.View;

public final class DecorViewWrapper {
    public final View view;

    public DecorViewWrapper(View view) {
        this.view = view;
    }
}
