/*
 * Watches the interval and occurrence-count text fields and writes each accepted number into the
 * view model's Recurrence. Kind 0 updates the interval; any other kind updates the occurrence
 * count. The work is done in onTextChanged, so it runs on every edit. afterTextChanged and
 * beforeTextChanged return at once for every kind. Text that ViewUtils.isPositiveNumber rejects
 * shows a short error toast and leaves the stored value as it was. No redraw is requested in
 * either case.
 */
package app.recurrence.nav;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import net.selrario.weeklycalendar_notes.R;
import net.selrario.weeklycalendar_notes.model.Recurrence;
import net.selrario.weeklycalendar_notes.ui.recurrence.RecurrenceFragment;

import app.calendar.ViewUtils;

public final class RecurrenceNumberWatcher implements TextWatcher {
    // Selects which numeric recurrence field the text updates
    public final int kind;
    public final RecurrenceFragment fragment;

    public RecurrenceNumberWatcher(RecurrenceFragment recurrenceFragment, int kind) {
        this.kind = kind;
        this.fragment = recurrenceFragment;
    }

    // Unused no-op handlers
    private final void afterIntervalChanged(Editable editable) {}

    private final void afterOccurrencesChanged(Editable editable) {}

    private final void beforeIntervalChanged(int start, int count, int after, CharSequence text) {}

    private final void beforeOccurrencesChanged(int start, int count, int after, CharSequence text) {}

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        int kind = this.kind;
        RecurrenceFragment recurrenceFragment = this.fragment;
        switch (kind) {
            case 0:
                // String.valueOf turns a null text into the four-letter string null, and that
                // string is what gets checked.
                if (ViewUtils.isPositiveNumber(String.valueOf(text))) {
                    RecurrenceViewModel viewModel = recurrenceFragment.getViewModel();
                    Recurrence recurrence = recurrenceFragment.getViewModel().recurrence;
                    // If the check accepts digits beyond the int range, parseInt throws
                    // NumberFormatException here.
                    int interval = Integer.parseInt(String.valueOf(text));
                    // The parsed number goes into the interval position of copy; every other
                    // property is kept.
                    Recurrence withInterval = Recurrence.copy(recurrence, null, null, null, 0, null, interval, false, false, false, false, false, false, false, null, null, null, 131007);
                    viewModel.getClass();
                    viewModel.recurrence = withInterval;
                    return;
                }
                // The toast appears on every change while the text is rejected, so each keystroke
                // that leaves invalid text shows it again.
                Toast.makeText(recurrenceFragment.getContext(), recurrenceFragment.getString(R.string.error) + ": " + recurrenceFragment.getString(R.string.please_enter_a_positive_integer), Toast.LENGTH_SHORT).show();
                return;
            default:
                if (ViewUtils.isPositiveNumber(String.valueOf(text))) {
                    RecurrenceViewModel occurrencesViewModel = recurrenceFragment.getViewModel();
                    Recurrence beforeOccurrences = recurrenceFragment.getViewModel().recurrence;
                    // Parsed the same way as the interval, after the same check.
                    int occurrences = Integer.parseInt(String.valueOf(text));
                    // The count goes into the occurrences position of copy, the fourth argument
                    // after the source recurrence.
                    Recurrence withOccurrences = Recurrence.copy(beforeOccurrences, null, null, null, occurrences, null, 0, false, false, false, false, false, false, false, null, null, null, 131055);
                    occurrencesViewModel.getClass();
                    occurrencesViewModel.recurrence = withOccurrences;
                    return;
                }
                // Rejected text keeps the previous count and shows a toast with its own message.
                Toast.makeText(recurrenceFragment.getContext(), recurrenceFragment.getString(R.string.error) + ": " + recurrenceFragment.getString(R.string.please_enter_a_positive_integer_between_0_and_255), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
