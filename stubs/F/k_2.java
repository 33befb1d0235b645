/*
 * Stand-in for Material's side sheet settle runnable as the shrinker named it: it brings the sheet
 * to the requested state.
 */
package F;

import sidesheet.SideSheetBehavior;

public final class k_2 implements Runnable {
    public final int state;
    public final int kind;
    public final SideSheetBehavior behavior;

    public k_2(int state, int kind, SideSheetBehavior behavior) {
        this.state = state;
        this.kind = kind;
        this.behavior = behavior;
    }

    @Override
    public void run() {
        behavior.s(state);
    }
}
