/*
 * Stand-in for the package-private state of Material's SideSheetBehavior (hidden in the served
 * library), as the app's translated sheet delegates read it: k hide friction, l child width,
 * m parent width, n inner margin start, o inner margin, p the sheet view, s(int) sets the state.
 */
package sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

public class SideSheetBehavior<V extends View> {
    public float k = 0.1f;
    public int l;
    public int m;
    public int n;
    public int o;
    public WeakReference<V> p;
    public int state = 5;

    public void s(int state) {
        this.state = state;
    }
}
