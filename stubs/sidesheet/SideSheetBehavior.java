/*
 * Stand-in for the package-private state of Material's SideSheetBehavior (hidden in the served
 * library), as the app's translated sheet delegates read it.
 */
package sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

public class SideSheetBehavior<V extends View> {
    public float hideFriction = 0.1f;
    public int childWidth;
    public int parentWidth;
    public int parentInnerEdge;
    public int innerMargin;
    public WeakReference<V> viewRef;
    public int state = 5;

    public void setStateInternal(int state) {
        this.state = state;
    }
}
