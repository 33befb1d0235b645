package app.dialogs;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.TimePicker;

import e0.A_2;

import kotlin.Pair;

import n3.g_2;
import K.c_2;

import net.selrario.weeklycalendar_notes.ui.dialogs.TimeDialogFragment;

/**
 * Sends the picked time, combined with the fixed date, back to the fragment as a result string.
 */
public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int day;
    public final TimeDialogFragment fragment;
    public final int month;
    public final int year;

    public TimeSetListener(int year, int month, int day, TimeDialogFragment fragment) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.fragment = fragment;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // Month is stored zero-based and written plus one; no zero padding, so month 0, hour 9,
        // minute 5 give "….1.… 9:5".
        A_2.b(this.fragment, "request_key_result_calendar_note_time", c_2.a(new Pair[]{g_2.a("bundle_key_result_calendar_note_time", this.year + "." + (this.month + 1) + "." + this.day + " " + hourOfDay + ":" + minute)}));
    }
}
