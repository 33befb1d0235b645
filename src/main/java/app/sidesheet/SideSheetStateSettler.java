/*
 * Accessibility command that moves a side sheet to the target state fixed at construction. States
 * 1 and 2 are refused with IllegalArgumentException. When a live sheet view exists, a
 * SettleRunnable carries out the move; when none exists, the behaviour's state is set directly.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import sidesheet.SettleRunnable;
import sidesheet.SideSheetBehavior;

import helpers.DataClassHelpers;

public final class SideSheetStateSettler implements AccessibilityViewCommand {
    public final SideSheetBehavior behavior;
    public final int state;

    public SideSheetStateSettler(SideSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        if (this.state == 1 || this.state == 2) {
            throw new IllegalArgumentException(DataClassHelpers.concat(new StringBuilder("STATE_"), this.state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        SideSheetBehavior sideSheetBehavior = this.behavior;
        if (sideSheetBehavior.viewRef != null && sideSheetBehavior.viewRef.get() != null) {
            View sheetView = (View) this.behavior.viewRef.get();
            SettleRunnable settleTask = new SettleRunnable(this.state, 1, this.behavior);
            ViewParent parent = sheetView.getParent();
            // Defer until the pending layout pass when the sheet is attached.
            if (parent != null && parent.isLayoutRequested()) {
                if (sheetView.isAttachedToWindow()) {
                    sheetView.post(settleTask);
                    return true;
                }
            }
            settleTask.run();
            return true;
        }
        // With no live sheet view, the state goes straight to setStateInternal.
        this.behavior.setStateInternal(this.state);
        // Every path that does not throw reports the command as handled.
        return true;
    }
}
