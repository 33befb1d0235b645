/*
 * Turns a dropdown item click into a change of one recurrence property, chosen by kind. Kind 0
 * sets monthly days, 1 the end type, 2 the pattern, 3 the monthly weekends, and any other value
 * the monthly pattern. Each branch reads the view model's current Recurrence, takes the enum
 * constant at the clicked position and stores a copy holding that value. Only the end type and
 * pattern branches then have the fragment redraw. Dropdown positions are expected to follow each
 * enum's declaration order.
 */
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

public final class RecurrenceItemClickListener implements AdapterView.OnItemClickListener {
    // Selects which recurrence property the clicked item sets
    public final int kind;
    public final RecurrenceFragment fragment;

    public RecurrenceItemClickListener(RecurrenceFragment recurrenceFragment, int kind) {
        this.kind = kind;
        this.fragment = recurrenceFragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        RecurrenceFragment recurrenceFragment = this.fragment;
        switch (this.kind) {
            case 0:
                RecurrenceViewModel daysViewModel = recurrenceFragment.getViewModel();
                Recurrence beforeDays = recurrenceFragment.getViewModel().recurrence;
                // The position indexes the enum directly. A position past the last constant throws
                // ArrayIndexOutOfBoundsException.
                MonthlyDays monthlyDays = MonthlyDays.values()[position];
                // The getClass() result is unused. The call only throws if daysViewModel is null.
                daysViewModel.getClass();
                Recurrence withMonthlyDays = Recurrence.copy(beforeDays, null, null, null, 0, null, 0, false, false, false, false, false, false, false, null, monthlyDays, null, 98303);
                daysViewModel.recurrence = withMonthlyDays;
                // No populateViews call follows, so the other views stay as they were drawn until
                // a later redraw.
                return;
            case 1:
                RecurrenceViewModel endTypeViewModel = recurrenceFragment.getViewModel();
                Recurrence beforeEndType = recurrenceFragment.getViewModel().recurrence;
                // An end type position indexes RecurrenceEndType directly, so item 0 is the first
                // constant.
                RecurrenceEndType endType = RecurrenceEndType.values()[position];
                endTypeViewModel.getClass();
                Recurrence withEndType = Recurrence.copy(beforeEndType, null, null, null, 0, endType, 0, false, false, false, false, false, false, false, null, null, null, 131039);
                endTypeViewModel.recurrence = withEndType;
                // The redraw runs only after the new recurrence has been stored.
                RecurrenceFragment.populateViews(recurrenceFragment);
                return;
            case 2:
                RecurrenceViewModel viewModel = recurrenceFragment.getViewModel();
                Recurrence recurrence = recurrenceFragment.getViewModel().recurrence;
                // Adding one skips the first RecurrencePattern constant. For example, item 0 maps
                // to values()[1], so the list must have one item fewer than the enum has
                // constants.
                RecurrencePattern recurrencePattern = RecurrencePattern.values()[position + 1];
                viewModel.getClass();
                Recurrence withPattern = Recurrence.copy(recurrence, recurrencePattern, null, null, 0, null, 0, false, false, false, false, false, false, false, null, null, null, 131069);
                viewModel.recurrence = withPattern;
                RecurrenceFragment.populateViews(recurrenceFragment);
                return;
            case 3:
                RecurrenceViewModel weekendsViewModel = recurrenceFragment.getViewModel();
                Recurrence beforeWeekends = recurrenceFragment.getViewModel().recurrence;
                // Weekends map one to one onto positions, and like monthly days, this branch does
                // not redraw.
                MonthlyWeekends monthlyWeekends = MonthlyWeekends.values()[position];
                weekendsViewModel.getClass();
                Recurrence withMonthlyWeekends = Recurrence.copy(beforeWeekends, null, null, null, 0, null, 0, false, false, false, false, false, false, false, null, null, monthlyWeekends, 65535);
                weekendsViewModel.recurrence = withMonthlyWeekends;
                return;
            // Every kind outside 0 to 3 ends up in this branch.
            default:
                RecurrenceViewModel monthlyPatternViewModel = recurrenceFragment.getViewModel();
                Recurrence beforeMonthlyPattern = recurrenceFragment.getViewModel().recurrence;
                // The same +1 offset as in MonthlyPatternClickListener: position 0 gives the
                // second MonthlyPattern constant.
                MonthlyPattern monthlyPattern = MonthlyPattern.values()[position + 1];
                monthlyPatternViewModel.getClass();
                // Only the monthly pattern changes in the copy, and no redraw follows.
                Recurrence withMonthlyPattern = Recurrence.copy(beforeMonthlyPattern, null, null, null, 0, null, 0, false, false, false, false, false, false, false, monthlyPattern, null, null, 114687);
                monthlyPatternViewModel.recurrence = withMonthlyPattern;
                return;
        }
    }
}
