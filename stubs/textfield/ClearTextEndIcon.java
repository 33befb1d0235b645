/*
 * Stand-in for Material's clear-text end icon of a text field (package-private in Material): the field
 * it clears and the icon state refresh.
 */
package textfield;

import android.view.View;
import android.widget.EditText;

public final class ClearTextEndIcon {
    public EditText editText;
    public View icon;

    /** The icon shows only while the field holds text. */
    public void refreshIconState() {
        if (icon != null && editText != null) {
            icon.setVisibility(editText.getText().length() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
