package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import sidesheet.SideSheetBehavior;

import sidesheet.SheetDelegate;

/**
 * Per-edge geometry for a side sheet: edge 0 uses the left side, any other value uses the right
 * side. Every method switches on edge the same way.
 */
public final class SideSheetEdgeHelper extends SheetDelegate {
    public final SideSheetBehavior<?> behavior;
    public final int edge;

    public SideSheetEdgeHelper(SideSheetBehavior<?> behavior, int edge) {
        this.edge = edge;
        this.behavior = behavior;
    }

    @Override
    public final void updateCoplanarSiblingLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams, int offset, int margin) {
        switch (edge) {
            case 0:
                // Left edge: the margin is applied only while offset is at most the parent width;
                // otherwise the params are left unchanged.
                if (offset <= this.behavior.parentWidth) {
                    marginLayoutParams.leftMargin = margin;
                    return;
                }
                return;
            default:
                int parentWidth = this.behavior.parentWidth;
                if (offset <= parentWidth) {
                    // Right edge: the margin is the gap between offset and the parent width, e.g. a
                    // parent width of 1080 and offset = 800 give a right margin of 280.
                    marginLayoutParams.rightMargin = parentWidth - offset;
                    return;
                }
                return;
        }
    }

    @Override
    public final int getCoplanarSiblingAdjacentMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (edge) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final float calculateSlideOffset(int offset) {
        switch (edge) {
            case 0:
                float hidden = getHiddenOffset();
                // Fraction of the way from the hidden to the expanded offset: offset equal to the
                // hidden one gives 0 and offset equal to the expanded one gives 1.
                return (offset - hidden) / (getExpandedOffset() - hidden);
            default:
                float parentWidth = this.behavior.parentWidth;
                // Right edge counts from the parent width toward the expanded offset, e.g. 1080, 780
                // and offset = 930 give 0.5.
                return (parentWidth - offset) / (parentWidth - getExpandedOffset());
        }
    }

    @Override
    public final int getExpandedOffset() {
        switch (edge) {
            case 0:
                SideSheetBehavior<?> sideSheetBehavior = this.behavior;
                // Clamped so the result is never negative.
                return Math.max(0, sideSheetBehavior.parentInnerEdge + sideSheetBehavior.innerMargin);
            default:
                SideSheetBehavior<?> sideSheetBehavior2 = this.behavior;
                return Math.max(0, (sideSheetBehavior2.parentWidth - sideSheetBehavior2.childWidth) - sideSheetBehavior2.innerMargin);
        }
    }

    @Override
    public final int getHiddenOffset() {
        switch (edge) {
            case 0:
                SideSheetBehavior<?> sideSheetBehavior = this.behavior;
                return (-sideSheetBehavior.childWidth) - sideSheetBehavior.innerMargin;
            default:
                return this.behavior.parentWidth;
        }
    }

    @Override
    public final int getMaxViewPositionHorizontal() {
        switch (edge) {
            case 0:
                return this.behavior.innerMargin;
            default:
                return this.behavior.parentWidth;
        }
    }

    @Override
    public final int getMinViewPositionHorizontal() {
        switch (edge) {
            case 0:
                return -this.behavior.childWidth;
            default:
                return getExpandedOffset();
        }
    }

    @Override
    public final int getOuterEdge(View view) {
        switch (edge) {
            case 0:
                // Left edge adds the inner margin beyond the view's right side; the right edge subtracts
                // it from the view's left side.
                return view.getRight() + this.behavior.innerMargin;
            default:
                return view.getLeft() - this.behavior.innerMargin;
        }
    }

    @Override
    public final int getParentInnerEdge(CoordinatorLayout coordinatorLayout) {
        switch (edge) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }
    }

    @Override
    public final int getSheetEdge() {
        switch (edge) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public final boolean isExpandingOutwards(float velocity) {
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
    public final boolean isReleasedCloseToInnerEdge(View view) {
        switch (edge) {
            case 0:
                // Integer division truncates the threshold, e.g. an expanded offset of 300 and a
                // hidden offset of -301 give 300.
                return view.getRight() < (getExpandedOffset() - getHiddenOffset()) / 2;
            default:
                // Threshold is the midpoint of parent width and expanded offset, e.g. 1080, 780: 930.
                return view.getLeft() > (this.behavior.parentWidth + getExpandedOffset()) / 2;
        }
    }

    @Override
    public final boolean isSwipeSignificant(float velocityX, float velocityY) {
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
    public final boolean shouldHide(View view, float velocity) {
        switch (edge) {
            case 0:
                float abs = Math.abs(view.getLeft() + (this.behavior.hideFriction * velocity));
                this.behavior.getClass();
                // The projected position is the view edge plus the hide friction times velocity,
                // compared by magnitude against 0.5.
                return abs > 0.5f;
            default:
                float abs2 = Math.abs(view.getRight() + (this.behavior.hideFriction * velocity));
                this.behavior.getClass();
                return abs2 > 0.5f;
        }
    }
}
