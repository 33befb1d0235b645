package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import sidesheet.SideSheetBehavior;

import z2.u0_2;

/**
 * Per-edge geometry for a side sheet: edge 0 uses the left side, any other value uses the right
 * side. Every method switches on edge the same way.
 */
public final class SideSheetEdgeHelper extends u0_2 {
    public final SideSheetBehavior<?> behavior;
    public final int edge;

    public SideSheetEdgeHelper(SideSheetBehavior<?> behavior, int edge) {
        this.edge = edge;
        this.behavior = behavior;
    }

    @Override
    public final void B(ViewGroup.MarginLayoutParams marginLayoutParams, int offset, int margin) {
        switch (edge) {
            case 0:
                // Left edge: the margin is applied only while offset is at most behavior.m;
                // otherwise the params are left unchanged.
                if (offset <= this.behavior.m) {
                    marginLayoutParams.leftMargin = margin;
                    return;
                }
                return;
            default:
                int parentWidth = this.behavior.m;
                if (offset <= parentWidth) {
                    // Right edge: the margin is the gap between offset and behavior.m, e.g. m =
                    // 1080 and offset = 800 give a right margin of 280.
                    marginLayoutParams.rightMargin = parentWidth - offset;
                    return;
                }
                return;
        }
    }

    @Override
    public final int d(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (edge) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final float e(int offset) {
        switch (edge) {
            case 0:
                float hidden = k();
                // Fraction of the way from k() to j(): offset equal to k() gives 0 and offset
                // equal to j() gives 1.
                return (offset - hidden) / (j() - hidden);
            default:
                float parentWidth = this.behavior.m;
                // Right edge counts from behavior.m toward j(), e.g. m = 1080, j() = 780 and
                // offset = 930 give 0.5.
                return (parentWidth - offset) / (parentWidth - j());
        }
    }

    @Override
    public final int j() {
        switch (edge) {
            case 0:
                SideSheetBehavior<?> sideSheetBehavior = this.behavior;
                // Clamped so the result is never negative.
                return Math.max(0, sideSheetBehavior.n + sideSheetBehavior.o);
            default:
                SideSheetBehavior<?> sideSheetBehavior2 = this.behavior;
                return Math.max(0, (sideSheetBehavior2.m - sideSheetBehavior2.l) - sideSheetBehavior2.o);
        }
    }

    @Override
    public final int k() {
        switch (edge) {
            case 0:
                SideSheetBehavior<?> sideSheetBehavior = this.behavior;
                return (-sideSheetBehavior.l) - sideSheetBehavior.o;
            default:
                return this.behavior.m;
        }
    }

    @Override
    public final int m() {
        switch (edge) {
            case 0:
                return this.behavior.o;
            default:
                return this.behavior.m;
        }
    }

    @Override
    public final int n() {
        switch (edge) {
            case 0:
                return -this.behavior.l;
            default:
                return j();
        }
    }

    @Override
    public final int o(View view) {
        switch (edge) {
            case 0:
                // Left edge adds behavior.o beyond the view's right side; the right edge subtracts
                // it from the view's left side.
                return view.getRight() + this.behavior.o;
            default:
                return view.getLeft() - this.behavior.o;
        }
    }

    @Override
    public final int p(CoordinatorLayout coordinatorLayout) {
        switch (edge) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }
    }

    @Override
    public final int q() {
        switch (edge) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public final boolean s(float velocity) {
        switch (edge) {
            case 0:
                // Mirror tests: the left edge checks for positive velocity and the right edge
                // checks for negative velocity.
                return velocity > 0.0f;
            default:
                return velocity < 0.0f;
        }
    }

    @Override
    public final boolean u(View view) {
        switch (edge) {
            case 0:
                // Integer division truncates the threshold, e.g. j() = 300 and k() = -301 give
                // 300.
                return view.getRight() < (j() - k()) / 2;
            default:
                // Threshold is the midpoint of behavior.m and j(), e.g. 1080 and 780 give 930.
                return view.getLeft() > (this.behavior.m + j()) / 2;
        }
    }

    @Override
    public final boolean v(float velocityX, float velocityY) {
        switch (edge) {
            case 0:
                // Only a mainly horizontal fling counts: x speed must exceed y speed and also
                // exceed 500. Both branches are identical.
                return Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > 500;
            default:
                return Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > 500;
        }
    }

    @Override
    public final boolean z(View view, float velocity) {
        switch (edge) {
            case 0:
                float abs = Math.abs(view.getLeft() + (this.behavior.k * velocity));
                this.behavior.getClass();
                // The projected position is the view edge plus behavior.k times velocity, compared
                // by magnitude against 0.5.
                return abs > 0.5f;
            default:
                float abs2 = Math.abs(view.getRight() + (this.behavior.k * velocity));
                this.behavior.getClass();
                return abs2 > 0.5f;
        }
    }
}
