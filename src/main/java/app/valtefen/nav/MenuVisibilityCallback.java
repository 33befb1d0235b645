/*
 * Toggles four MenuItems between two opposite visibility states when invoked with a String key and
 * a Bundle value, and the mode fixed at construction picks the state. Mode 0 shows the first,
 * third and fourth items and hides the second. Any other mode inverts each of those four flags.
 * Neither argument's content is read, but both must be non-null or the null check throws.
 */
package app.valtefen.nav;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import android.os.Bundle;
import android.view.MenuItem;

public final class MenuVisibilityCallback implements Function2<Object, Object, Unit> {
    public final int mode;
    public final MenuItem firstItem;
    public final MenuItem secondItem;
    public final MenuItem thirdItem;
    public final MenuItem fourthItem;

    /**
     * Each parameter is stored one field past its name: item goes to firstItem, the firstItem
     * parameter to secondItem, and so on, so callers must pass the items in field order.
     */
    public MenuVisibilityCallback(MenuItem item, MenuItem firstItem, MenuItem secondItem, MenuItem thirdItem, int mode) {
        this.mode = mode;
        this.firstItem = item;
        this.secondItem = firstItem;
        this.thirdItem = secondItem;
        this.fourthItem = thirdItem;
    }

    @Override
    public final Unit invoke(Object key, Object value) {
        // The casts throw ClassCastException unless the key is a String and the value a Bundle.
        String requestKey = (String) key;
        Bundle bundle = (Bundle)value;
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(requestKey, "<unused var>");
                Intrinsics.checkNotNullParameter(bundle, "<unused var>");
                MenuItem menuItem = this.firstItem;
                // A null item is skipped, so a missing menu entry leaves the other toggles
                // working.
                if (menuItem != null) {
                    menuItem.setVisible(true);
                }
                MenuItem menuItem2 = this.secondItem;
                if (menuItem2 != null) {
                    menuItem2.setVisible(false);
                }
                MenuItem menuItem3 = this.thirdItem;
                if (menuItem3 != null) {
                    menuItem3.setVisible(true);
                }
                MenuItem menuItem4 = this.fourthItem;
                if (menuItem4 != null) {
                    menuItem4.setVisible(true);
                }
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter(requestKey, "<unused var>");
                Intrinsics.checkNotNullParameter(bundle, "<unused var>");
                MenuItem menuItem = this.firstItem;
                if (menuItem != null) {
                    menuItem.setVisible(false);
                }
                MenuItem menuItem2 = this.secondItem;
                if (menuItem2 != null) {
                    menuItem2.setVisible(true);
                }
                MenuItem menuItem3 = this.thirdItem;
                if (menuItem3 != null) {
                    menuItem3.setVisible(false);
                }
                MenuItem menuItem4 = this.fourthItem;
                if (menuItem4 != null) {
                    menuItem4.setVisible(false);
                }
                return Unit.INSTANCE;
            }
        }
    }

}
