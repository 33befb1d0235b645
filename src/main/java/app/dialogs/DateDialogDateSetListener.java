/*
 * Receives the date chosen in the date dialog, formats it as year.month.day, and publishes it as a
 * fragment result. The request key and bundle key depend on the dialog's DateDialogType, so the
 * screen that opened the picker for a note date, a calendar date, or a recurrence start or end
 * date gets its own result.
 */
package app.dialogs;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.core.os.BundleKt;

import androidx.fragment.app.FragmentKt;

import kotlin.TuplesKt;

import net.selrario.weeklycalendar_notes.ui.dialogs.DateDialogFragment;
import net.selrario.weeklycalendar_notes.ui.dialogs.DateDialogType;

public final class DateDialogDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final DateDialogFragment fragment;

    public DateDialogDateSetListener(DateDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        // DatePicker months are 0-based, hence the +1, and no zero padding is added. For example,
        // year Y with month 0 and day 5 gives "Y.1.5".
        String dateText = year + "." + (month + 1) + "." + dayOfMonth;

        // The dialog type comes from the fragment's lazily obtained arguments, cast to
        // DateDialogFragmentArgs.
        DateDialogType dateDialogType = ((DateDialogFragmentArgs) fragment.argsLazy.getValue()).dateDialogType;
        // Each type uses a distinct request key and bundle key, so a listener only receives the
        // dates it asked for.
        switch (dateDialogType) {

            case CALENDAR_NOTE_DATE:
                FragmentKt.setFragmentResult(fragment, "request_key_result_calendar_note_date",
                        BundleKt.bundleOf(TuplesKt.to("bundle_key_result_calendar_note_date", dateText)));
                return;

            case CALENDAR_DATE:
                FragmentKt.setFragmentResult(fragment, "request_key_result_calendar_date",
                        BundleKt.bundleOf(TuplesKt.to("bundle_key_result_calendar_date", dateText)));
                return;

            case RECURRENCE_START_DATE:
                FragmentKt.setFragmentResult(fragment, "request_key_result_recurrence_start_date",
                        BundleKt.bundleOf(TuplesKt.to("bundle_key_result_recurrence_start_date", dateText)));
                return;

            case RECURRENCE_END_DATE:
                FragmentKt.setFragmentResult(fragment, "request_key_result_recurrence_end_date",
                        BundleKt.bundleOf(TuplesKt.to("bundle_key_result_recurrence_end_date", dateText)));
                return;
        }
    }
}
