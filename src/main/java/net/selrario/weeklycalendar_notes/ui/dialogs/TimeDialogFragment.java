/*
 * Opens the platform time picker at the time from a navigation argument. The date part of that
 * argument is split off first and handed to the listener, so the chosen hour and minute can be
 * paired with it. Fields are read in the default time zone.
 */
package net.selrario.weeklycalendar_notes.ui.dialogs;

import androidx.navigation.NavArgsLazy;

import kotlin.jvm.internal.Reflection;

import android.app.Dialog;
import android.os.Bundle;
import android.app.TimePickerDialog;
import android.content.Context;

import app.valtefen.actions.FragmentArgsProvider;

import androidx.fragment.app.DialogFragment;

import app.dialogs.TimeDialogFragmentArgs;
import app.dialogs.TimeSetListener;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class TimeDialogFragment extends DialogFragment {
    public TimeSetListener timeListener;
    /**
     * Arguments are resolved lazily, on the first getValue in onCreateDialog.
     */
    public final NavArgsLazy argsLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(TimeDialogFragmentArgs.class), new FragmentArgsProvider(5, this));

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Date date = ((TimeDialogFragmentArgs) this.argsLazy.getValue()).date;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // TimePickerDialog reports only hour and minute, so year, zero-based month and day are
        // given to the listener before the picker opens.
        this.timeListener = new TimeSetListener(year, month, dayOfMonth, this);
        // HOUR_OF_DAY runs from 0 to 23.
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        Context context = requireContext();
        TimeSetListener timeSetListener = this.timeListener;
        // false forces 12-hour mode whatever the device setting; for example, 14:05 opens as 2:05
        // PM.
        return new TimePickerDialog(context, timeSetListener, hourOfDay, minute, false);
    }
}
