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
    public final NavArgsLazy argsLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(TimeDialogFragmentArgs.class), new FragmentArgsProvider(5, this));

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Date date = ((TimeDialogFragmentArgs) this.argsLazy.getValue()).date;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(date);
        // The original year, month and day go to the listener, so picking a time keeps the given
        // date.
        int year = calendar.get(1);
        int month = calendar.get(2);
        int dayOfMonth = calendar.get(5);
        this.timeListener = new TimeSetListener(year, month, dayOfMonth, this);
        // Field 11 is HOUR_OF_DAY (0–23) and field 12 is MINUTE.
        int hourOfDay = calendar.get(11);
        int minute = calendar.get(12);
        Context context = requireContext();
        TimeSetListener timeSetListener = this.timeListener;
        // false shows the picker in 12-hour format.
        return new TimePickerDialog(context, timeSetListener, hourOfDay, minute, false);
    }
}
