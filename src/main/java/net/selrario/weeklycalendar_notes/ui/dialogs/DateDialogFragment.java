package net.selrario.weeklycalendar_notes.ui.dialogs;

import app.calendar.compat.NoteSummaryBinding;

import jvm.ClassReferences;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;

import app.valtefen.actions.FragmentArgsProvider;

import fragment.BaseDialogFragment;

import app.dialogs.DateDialogDateSetListener;
import app.dialogs.DateDialogFragmentArgs;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class DateDialogFragment extends BaseDialogFragment {
    public DateDialogDateSetListener dateListener;
    public final NoteSummaryBinding argsLazy = new NoteSummaryBinding(22, ClassReferences.kotlinClass(DateDialogFragmentArgs.class), new FragmentArgsProvider(3, this));

    @Override
    public final Dialog onCreateDialog() {
        Date date = ((DateDialogFragmentArgs) this.argsLazy.getValue()).date;
        Calendar calendar = Calendar.getInstance();
        // Uses the device time zone, so the picker opens on the local calendar day of the given
        // instant.
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(date);
        this.dateListener = new DateDialogDateSetListener(this);
        int year = calendar.get(1);
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based (January = 0),
        // which DatePickerDialog also expects.
        int month = calendar.get(2);
        int dayOfMonth = calendar.get(5);
        Context context = requireContext();
        DateDialogDateSetListener dateDialogDateSetListener = this.dateListener;
        return new DatePickerDialog(context, dateDialogDateSetListener, year, month, dayOfMonth);
    }
}
