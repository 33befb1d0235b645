/*
 * Receives the time picked in a TimePickerDialog and combines it with the year, month and day held
 * since construction. The result is published as a fragment result on the owning
 * TimeDialogFragment.
 */
package app.dialogs;

import kotlin.TuplesKt;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.TimePicker;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import kotlin.Pair;


import net.selrario.weeklycalendar_notes.ui.dialogs.TimeDialogFragment;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int day;
    public final TimeDialogFragment fragment;
    /**
     * Zero-based, since one is added when formatting.
     */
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
        // No zero padding is applied: year Y, month 0, day 5, 9:07 gives "Y.1.5 9:7". Listeners
        // registered for the request key read it under the bundle key.
        FragmentKt.setFragmentResult(this.fragment, "request_key_result_calendar_note_time", BundleKt.bundleOf(new Pair[]{TuplesKt.to("bundle_key_result_calendar_note_time", this.year + "." + (this.month + 1) + "." + this.day + " " + hourOfDay + ":" + minute)}));
    }
}
