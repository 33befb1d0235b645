/*
 * Opens the platform date picker at the date passed as a navigation argument. The date is split
 * into year, month and day in the default time zone, and the picked result goes to a listener that
 * holds this fragment.
 */
package net.selrario.weeklycalendar_notes.ui.dialogs;

import androidx.navigation.NavArgsLazy;

import kotlin.jvm.internal.Reflection;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.content.Context;

import app.valtefen.actions.FragmentArgsProvider;

import androidx.fragment.app.DialogFragment;

import app.dialogs.DateDialogDateSetListener;
import app.dialogs.DateDialogFragmentArgs;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class DateDialogFragment extends DialogFragment {
    public DateDialogDateSetListener dateListener;
    /**
     * Argument access is deferred until onCreateDialog first reads the date.
     */
    public final NavArgsLazy argsLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(DateDialogFragmentArgs.class), new FragmentArgsProvider(3, this));

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Date date = ((DateDialogFragmentArgs) this.argsLazy.getValue()).date;
        Calendar calendar = Calendar.getInstance();
        // The default zone decides the calendar day; near midnight, the same instant can land on a
        // different day in another zone.
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(date);
        // The listener is kept in a field as well as passed to the picker, and it is rebuilt each
        // time the dialog is created.
        this.dateListener = new DateDialogDateSetListener(this);
        int year = calendar.get(Calendar.YEAR);
        // MONTH is zero-based (January = 0), which DatePickerDialog also expects.
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        Context context = requireContext();
        DateDialogDateSetListener dateDialogDateSetListener = this.dateListener;
        // The picker opens on the split date; for example, 5 March gives year, month 2 and day 5.
        return new DatePickerDialog(context, dateDialogDateSetListener, year, month, dayOfMonth);
    }
}
