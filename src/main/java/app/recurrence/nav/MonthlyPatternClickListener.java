/*
 * Reacts to a choice in the monthly pattern dropdown. It builds a new Recurrence with the chosen
 * MonthlyPattern and MonthlyDays, stores it in the view model's recurrence field and then has the
 * fragment redraw its views from that value. The fragment and its binding are captured at
 * construction, and the view model's recurrence is the state shared with the other listeners of
 * this screen.
 */
package app.recurrence.nav;

import android.view.View;
import android.widget.AdapterView;

import net.selrario.weeklycalendar_notes.databinding.FragmentRecurrenceBinding;

import net.selrario.weeklycalendar_notes.model.MonthlyDays;
import net.selrario.weeklycalendar_notes.model.MonthlyPattern;
import net.selrario.weeklycalendar_notes.model.Recurrence;
import net.selrario.weeklycalendar_notes.ui.recurrence.RecurrenceFragment;

public final class MonthlyPatternClickListener implements AdapterView.OnItemClickListener {
    public final FragmentRecurrenceBinding binding;
    public final RecurrenceFragment fragment;

    public MonthlyPatternClickListener(RecurrenceFragment recurrenceFragment, FragmentRecurrenceBinding fragmentRecurrenceBinding) {
        this.fragment = recurrenceFragment;
        this.binding = fragmentRecurrenceBinding;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        RecurrenceFragment recurrenceFragment = this.fragment;
        FragmentRecurrenceBinding fragmentRecurrenceBinding = this.binding;
        RecurrenceViewModel viewModel = recurrenceFragment.getViewModel();
        Recurrence recurrence = recurrenceFragment.getViewModel().recurrence;
        // The pattern comes from the view's text, not from position. Adding one to indexOf skips the
        // first constant. Text that is not among the labels gives -1, which selects values()[0].
        MonthlyPattern pattern = position == 0 ? MonthlyPattern.BY_START_DATE : MonthlyPattern.values()[recurrenceFragment.getMonthlyPatternLabels().indexOf(fragmentRecurrenceBinding.monthlyPatternDropdown.getText().toString()) + 1];
        // Position 0 resets both values, to BY_START_DATE and MonthlyDays.DAY. Any other position
        // keeps the monthly days already stored, so only the pattern changes.
        MonthlyDays days = position == 0 ? MonthlyDays.DAY : recurrenceFragment.getViewModel().recurrence.monthlyDays;
        // Builds the updated Recurrence from the current one, with the chosen pattern and days as
        // the new values.
        Recurrence updated = Recurrence.copy(recurrence, null, null, null, 0, null, 0, false, false, false, false, false, false, false, pattern, days, null, 81919);
        viewModel.getClass();
        viewModel.recurrence = updated;
        // The redraw runs after the assignment so that populateViews reads the updated recurrence.
        RecurrenceFragment.populateViews(recurrenceFragment);
    }
}
