package app.recurrence.nav;

import android.view.View;
import android.widget.AdapterView;

import net.selrario.weeklycalendar_notes.model.MonthlyDays;
import net.selrario.weeklycalendar_notes.model.MonthlyPattern;
import net.selrario.weeklycalendar_notes.model.MonthlyWeekends;
import net.selrario.weeklycalendar_notes.model.Recurrence;
import net.selrario.weeklycalendar_notes.model.RecurrenceEndType;
import net.selrario.weeklycalendar_notes.model.RecurrencePattern;
import net.selrario.weeklycalendar_notes.ui.recurrence.RecurrenceFragment;

/**
 * Applies a dropdown choice to the view model. It replaces the recurrence with a copy in which one
 * field changes.
 */
public final class RecurrenceItemClickListener implements AdapterView.OnItemClickListener {
    // Selects which recurrence property the clicked item sets
    public final int kind;
    public final RecurrenceFragment fragment;

    public RecurrenceItemClickListener(RecurrenceFragment recurrenceFragment, int i) {
        this.kind = i;
        this.fragment = recurrenceFragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        RecurrenceFragment recurrenceFragment = this.fragment;
        switch (this.kind) {
            case 0:
                RecurrenceViewModel viewModel5 = recurrenceFragment.getViewModel();
                Recurrence recurrence5 = recurrenceFragment.getViewModel().recurrence;
                // Position i indexes the enum directly. A position past the last constant throws
                // ArrayIndexOutOfBoundsException.
                MonthlyDays monthlyDays = MonthlyDays.values()[i];
                // The getClass() result is unused. The call only throws if viewModel5 is null.
                viewModel5.getClass();
                // 98303 is 131071 with only the 32768 bit cleared, which matches the monthlyDays
                // argument. Every other field keeps its current value.
                Recurrence copy$default5 = Recurrence.copy(recurrence5, null, null, null, 0, null, 0, false, false, false, false, false, false, false, null, monthlyDays, null, 98303);
                viewModel5.recurrence = copy$default5;
                return;
            case 1:
                RecurrenceViewModel viewModel2 = recurrenceFragment.getViewModel();
                Recurrence recurrence2 = recurrenceFragment.getViewModel().recurrence;
                RecurrenceEndType endType = RecurrenceEndType.values()[i];
                viewModel2.getClass();
                Recurrence copy$default2 = Recurrence.copy(recurrence2, null, null, null, 0, endType, 0, false, false, false, false, false, false, false, null, null, null, 131039);
                viewModel2.recurrence = copy$default2;
                // End type and pattern changes repopulate the views. The monthly days and weekends
                // cases do not.
                RecurrenceFragment.populateViews(recurrenceFragment);
                return;
            case 2:
                RecurrenceViewModel viewModel = recurrenceFragment.getViewModel();
                Recurrence recurrence = recurrenceFragment.getViewModel().recurrence;
                // The list leaves out the first RecurrencePattern constant, so position 0 selects
                // values()[1].
                RecurrencePattern recurrencePattern = RecurrencePattern.values()[i + 1];
                viewModel.getClass();
                Recurrence copy$default = Recurrence.copy(recurrence, recurrencePattern, null, null, 0, null, 0, false, false, false, false, false, false, false, null, null, null, 131069);
                viewModel.recurrence = copy$default;
                RecurrenceFragment.populateViews(recurrenceFragment);
                return;
            case 3:
                RecurrenceViewModel viewModel3 = recurrenceFragment.getViewModel();
                Recurrence recurrence3 = recurrenceFragment.getViewModel().recurrence;
                MonthlyWeekends monthlyWeekends = MonthlyWeekends.values()[i];
                viewModel3.getClass();
                // 65535 clears only the 65536 bit, so only the monthly weekends value changes.
                Recurrence copy$default3 = Recurrence.copy(recurrence3, null, null, null, 0, null, 0, false, false, false, false, false, false, false, null, null, monthlyWeekends, 65535);
                viewModel3.recurrence = copy$default3;
                return;
            default:
                RecurrenceViewModel viewModel4 = recurrenceFragment.getViewModel();
                Recurrence recurrence4 = recurrenceFragment.getViewModel().recurrence;
                // MonthlyPattern has the same offset: position 0 selects values()[1].
                MonthlyPattern monthlyPattern = MonthlyPattern.values()[i + 1];
                viewModel4.getClass();
                // 114687 clears only the 16384 bit, so only the monthly pattern changes.
                Recurrence copy$default4 = Recurrence.copy(recurrence4, null, null, null, 0, null, 0, false, false, false, false, false, false, false, monthlyPattern, null, null, 114687);
                viewModel4.recurrence = copy$default4;
                return;
        }
    }
}
