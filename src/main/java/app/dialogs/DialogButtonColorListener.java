package app.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import net.selrario.weeklycalendar_notes.ui.dialogs.TextInputDialogFragment;

/**
 * Button colors are set on show because the dialog's buttons only exist once it is shown.
 */
public final class DialogButtonColorListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final TextInputDialogFragment fragment;

    public DialogButtonColorListener(AlertDialog alertDialog, TextInputDialogFragment textInputDialogFragment) {
        this.dialog = alertDialog;
        this.fragment = textInputDialogFragment;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // -1 and -2 are the positive and negative button ids; getButton returns null when that
        // button was never added.
        TextView button = this.dialog.getButton(-1);
        if (button != null) {
            button.setTextColor(this.fragment.requireContext().getColor(2131099696));
        }
        TextView buttonNegative = this.dialog.getButton(-2);
        if (buttonNegative != null) {
            buttonNegative.setTextColor(this.fragment.requireContext().getColor(2131099696));
        }
    }
}
