/*
 * Stand-in for Material's SheetDelegate (package-private in the served library) as the shrinker
 * named it: the per-edge geometry a side sheet asks for.
 */
package z2;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class u0_2 {
    public abstract void B(ViewGroup.MarginLayoutParams marginLayoutParams, int offset, int margin);

    public abstract int d(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract float e(int offset);

    public abstract int j();

    public abstract int k();

    public abstract int m();

    public abstract int n();

    public abstract int o(View view);

    public abstract int p(CoordinatorLayout coordinatorLayout);

    public abstract int q();

    public abstract boolean s(float velocity);

    public abstract boolean u(View view);

    public abstract boolean v(float velocityX, float velocityY);

    public abstract boolean z(View view, float velocity);
}
