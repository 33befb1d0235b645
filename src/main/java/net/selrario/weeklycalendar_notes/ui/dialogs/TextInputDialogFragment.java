/*
 * Shows an editable text field holding the stored date-converter string with repeated entries
 * removed, inside an OK/Cancel dialog. OK's listener gets the EditText, Cancel's gets the
 * fragment, and a show listener is attached once the dialog is built.
 */
package net.selrario.weeklycalendar_notes.ui.dialogs;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import net.selrario.weeklycalendar_notes.DateConverterLocator;
import net.selrario.weeklycalendar_notes.R;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import app.dialogs.DialogButtonColorListener;
import app.dialogs.DialogClickListener;


public final class TextInputDialogFragment extends DialogFragment {
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText editText = new EditText(requireContext());
        // The stored text is split on "|", passed through distinct, and joined back with "|". The
        // field therefore shows the distinct entries in the same separated form.
        editText.setText(CollectionsKt.joinToString(CollectionsKt.distinct(StringsKt.split(DateConverterLocator.dateConverter, new String[]{"|"}, false, 0)), "|", "", "", -1, "...", null));
        // The field spans the dialog's width and grows in height with its content.
        editText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout linearLayout = new LinearLayout(requireContext());
        // The padding values are raw pixels, not dp.
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The padding keeps the field away from the dialog's edges.
        linearLayout.setPadding(50, 20, 50, 20);
        linearLayout.addView(editText);
        // Index 0 with the EditText marks OK and index 1 with the fragment marks Cancel, so the OK
        // handler can read the edited text.
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setTitle(R.string.date_converter_title).setView(linearLayout).setPositiveButton(android.R.string.ok, new DialogClickListener(0, editText)).setNegativeButton(android.R.string.cancel, new DialogClickListener(1, this)).create();
        // As a show listener, it runs only after the dialog is displayed, when the dialog's
        // buttons exist.
        dialog.setOnShowListener(new DialogButtonColorListener(dialog, this));
        return dialog;
    }
}
