/*
 * Stand-in for Material's dropdown menu end icon of a text field (package-private in Material): a tap
 * opens the dropdown of its field.
 */
package textfield;

import android.widget.AutoCompleteTextView;

public final class MenuEndIcon {
    public AutoCompleteTextView autoCompleteTextView;

    public void onIconClick() {
        if (autoCompleteTextView != null) {
            autoCompleteTextView.showDropDown();
        }
    }
}
