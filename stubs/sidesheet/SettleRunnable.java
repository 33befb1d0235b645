/*
 * Stand-in for Material's side sheet settle runnable: it brings the sheet to the requested state.
 */
package sidesheet;

public final class SettleRunnable implements Runnable {
    public final int state;
    public final int kind;
    public final SideSheetBehavior behavior;

    public SettleRunnable(int state, int kind, SideSheetBehavior behavior) {
        this.state = state;
        this.kind = kind;
        this.behavior = behavior;
    }

    @Override
    public void run() {
        behavior.setStateInternal(state);
    }
}
