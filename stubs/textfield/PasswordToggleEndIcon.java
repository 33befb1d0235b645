/*
 * Stand-in for Material's password toggle end icon of a text field (package-private in Material): the
 * field it masks and the icon state refresh.
 */
package textfield;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

public final class PasswordToggleEndIcon {
    public EditText editText;
    public View icon;

    /** The icon shows as checked while the text is visible. */
    public void refreshIconState() {
        if (icon != null && editText != null) {
            icon.setActivated(!(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
        }
    }
}
