/*
 * Recolours the positive and negative buttons of an AlertDialog with the app's button_text colour
 * when the dialog is shown. The colour is resolved through the owning TextInputDialogFragment's
 * context. Buttons are looked up only in onShow, after the dialog has been displayed.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import net.selrario.weeklycalendar_notes.R;
import net.selrario.weeklycalendar_notes.ui.dialogs.TextInputDialogFragment;

public final class DialogButtonColorListener implements DialogInterface.OnShowListener {
    /**
     * Buttons are read from this stored dialog; the DialogInterface passed to onShow is ignored.
     */
    public final AlertDialog dialog;
    public final TextInputDialogFragment fragment;

    public DialogButtonColorListener(AlertDialog dialog, TextInputDialogFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // getButton returns null when that
        // button was never added.
        TextView buttonPositive = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (buttonPositive != null) {
            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when the dialog appears.
            buttonPositive.setTextColor(this.fragment.requireContext().getColor(R.color.button_text));
        }
        TextView buttonNegative = this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (buttonNegative != null) {
            buttonNegative.setTextColor(this.fragment.requireContext().getColor(R.color.button_text));
        }
    }
}
