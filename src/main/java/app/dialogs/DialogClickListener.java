/*
 * Handles a dialog button click, with behaviour chosen by an integer kind fixed at construction.
 * Kind 0 takes the text of an EditText and makes it the current date converter, both in memory and
 * in the default shared preferences. Every other kind dismisses a TextInputDialogFragment. The
 * clicked button index is not used.
 */
package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import android.preference.PreferenceManager;

import net.selrario.weeklycalendar_notes.DateConverterLocator;

import net.selrario.weeklycalendar_notes.MainApplication;
import net.selrario.weeklycalendar_notes.ui.dialogs.TextInputDialogFragment;


public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Its runtime type must match kind: an EditText for 0, a TextInputDialogFragment otherwise, or
     * the cast in onClick throws ClassCastException.
     */
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                // Store the entered date converter and persist it in the shared preferences
                String text = ((EditText) this.target).getText().toString();
                Context context = MainApplication.applicationContext();
                // The static field is updated first, so readers see the new value at once; apply()
                // then writes to disk asynchronously.
                DateConverterLocator.dateConverter = text;
                // The default preferences file name is used, so the value sits alongside the app's
                // other default preferences under the namespaced key.
                context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE).edit()
                        .putString("weeklycalendar_notes.dateConverter", DateConverterLocator.dateConverter).apply();
                return;
            default:
                ((TextInputDialogFragment) this.target).dismiss();
                return;
        }
    }
}
