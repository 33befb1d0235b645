package app.sidesheet;

import F.k_2;

import O.Q_2;

import P.q_2;

import android.view.View;
import android.view.ViewParent;

import sidesheet.SideSheetBehavior;

import helpers.DataClassHelpers;

import java.util.WeakHashMap;

/**
 * Applies a requested state to the sheet. States 1 (dragging) and 2 (settling) are rejected
 * because they may not be set externally.
 */
public final class SideSheetStateSettler implements q_2 {
    public final SideSheetBehavior behavior;
    public final int state;

    public SideSheetStateSettler(SideSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final boolean c(View view) {
        if (this.state == 1 || this.state == 2) {
            throw new IllegalArgumentException(DataClassHelpers.concat(new StringBuilder("STATE_"), this.state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        SideSheetBehavior sideSheetBehavior = this.behavior;
        if (sideSheetBehavior.p != null && sideSheetBehavior.p.get() != null) {
            View sheetView = (View) this.behavior.p.get();
            k_2 settleTask = new k_2(this.state, 1, this.behavior);
            ViewParent parent = sheetView.getParent();
            // Defer until the pending layout pass when the sheet is attached.
            if (parent != null && parent.isLayoutRequested()) {
                WeakHashMap weakHashMap = Q_2.a;
                // Posts only when the view is attached; a detached view runs the task inline.
                if (sheetView.isAttachedToWindow()) {
                    sheetView.post(settleTask);
                    return true;
                }
            }
            settleTask.run();
            return true;
        }
        // With no live sheet view, the state goes straight to behavior.s.
        this.behavior.s(this.state);
        return true;
    }
}
