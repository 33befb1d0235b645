/*
 * Applies the value picked from a filter popup menu opened by ChipClickListener. The constructor's
 * kind chooses the item set: priority item ids for 0 and status item ids for anything else. Each
 * matched item follows the same steps: it shows the chip's close icon, marks the chip checked,
 * labels it with the chosen value, stores that value as the view model's filter and rebuilds the
 * list through the fragment.
 */
package app.valtefen.nav;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.google.android.material.chip.Chip;

import net.selrario.weeklycalendar_notes.databinding.NoteListBinding;

import net.selrario.weeklycalendar_notes.model.CalendarNotePriority;
import net.selrario.weeklycalendar_notes.model.CalendarNoteStatus;
import net.selrario.weeklycalendar_notes.ui.calendarnotelist.NoteListFragment;
import net.selrario.weeklycalendar_notes.R;

/**
 * Shares the binding and fragment with the ChipClickListener that created it, so it updates the
 * same chip the user tapped.
 */
public final class ChipMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * ChipClickListener passes 0 for the priority menu and 1 for the status menu; only 0 is
     * tested, so every non-zero value selects status.
     */
    public final int menuKind;
    public final NoteListBinding binding;
    public final NoteListFragment fragment;

    public ChipMenuItemListener(NoteListBinding noteListBinding, NoteListFragment noteListFragment, int menuKind) {
        this.menuKind = menuKind;
        this.binding = noteListBinding;
        this.fragment = noteListFragment;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The item id alone picks the filter value; the menu title is never read.
        int itemId = menuItem.getItemId();
        final NoteListBinding noteListBinding = this.binding;
        final NoteListFragment noteListFragment = this.fragment;
        // Every path in the inner switch of case 0 returns, so priority handling never falls
        // through into the status branch.
        switch (this.menuKind) {
            case 0:
                switch (itemId) {
                    // Example: picking high labels the priority chip with the high-priority
                    // string, sets the filter to HIGH and rebuilds the list.
                    case R.id.filter_priority_high:
                        // The chip is set before the filter and the refresh comes last, so the
                        // rebuilt list and the chip label both reflect the new value.
                        Chip chip = noteListBinding.priorityChip;
                        chip.setCloseIconVisible(true);
                        // Checking the chip here means that ChipClickListener, on its next click,
                        // takes its checked path, which clears this filter and opens the menu
                        // again.
                        chip.setChecked(true);
                        chip.setText(noteListFragment.getString(R.string.priority_high));
                        noteListFragment.getViewModel().setPriorityFilter(CalendarNotePriority.HIGH);
                        noteListFragment.requestListAndUpdateUi();
                        return true;
                    case R.id.filter_priority_low:
                        Chip chip2 = noteListBinding.priorityChip;
                        chip2.setCloseIconVisible(true);
                        chip2.setChecked(true);
                        chip2.setText(noteListFragment.getString(R.string.priority_low));
                        noteListFragment.getViewModel().setPriorityFilter(CalendarNotePriority.LOW);
                        noteListFragment.requestListAndUpdateUi();
                        return true;
                    case R.id.filter_priority_medium:
                        Chip chip3 = noteListBinding.priorityChip;
                        chip3.setCloseIconVisible(true);
                        chip3.setChecked(true);
                        chip3.setText(noteListFragment.getString(R.string.priority_medium));
                        noteListFragment.getViewModel().setPriorityFilter(CalendarNotePriority.MEDIUM);
                        noteListFragment.requestListAndUpdateUi();
                        return true;
                    // An id not listed still returns true, so the click counts as handled while
                    // the chip and filter stay unchanged.
                    default:
                        return true;
                }
            default:
                switch (itemId) {
                    // The status branch mirrors the priority one, but uses statusChip and
                    // setStatusFilter.
                    case R.id.filter_status_cancelled:
                        Chip chip4 = noteListBinding.statusChip;
                        chip4.setCloseIconVisible(true);
                        chip4.setChecked(true);
                        chip4.setText(noteListFragment.getString(R.string.status_cancelled));
                        // The filter value is set before requestListAndUpdateUi, so the rebuilt
                        // list is filtered by the newly chosen status.
                        noteListFragment.getViewModel().setStatusFilter(CalendarNoteStatus.CANCELLED);
                        noteListFragment.requestListAndUpdateUi();
                        return true;
                    case R.id.filter_status_completed:
                        Chip chip5 = noteListBinding.statusChip;
                        chip5.setCloseIconVisible(true);
                        chip5.setChecked(true);
                        chip5.setText(noteListFragment.getString(R.string.status_completed));
                        noteListFragment.getViewModel().setStatusFilter(CalendarNoteStatus.COMPLETED);
                        noteListFragment.requestListAndUpdateUi();
                        return true;
                    case R.id.filter_status_in_progress:
                        Chip chip6 = noteListBinding.statusChip;
                        chip6.setCloseIconVisible(true);
                        chip6.setChecked(true);
                        chip6.setText(noteListFragment.getString(R.string.status_in_progress));
                        noteListFragment.getViewModel().setStatusFilter(CalendarNoteStatus.IN_PROGRESS);
                        noteListFragment.requestListAndUpdateUi();
                        return true;
                    case R.id.filter_status_not_started:
                        Chip chip7 = noteListBinding.statusChip;
                        chip7.setCloseIconVisible(true);
                        chip7.setChecked(true);
                        chip7.setText(noteListFragment.getString(R.string.status_not_started));
                        noteListFragment.getViewModel().setStatusFilter(CalendarNoteStatus.NOT_STARTED);
                        noteListFragment.requestListAndUpdateUi();
                        return true;
                    case R.id.filter_status_on_hold:
                        Chip chip8 = noteListBinding.statusChip;
                        chip8.setCloseIconVisible(true);
                        chip8.setChecked(true);
                        chip8.setText(noteListFragment.getString(R.string.status_on_hold));
                        noteListFragment.getViewModel().setStatusFilter(CalendarNoteStatus.ON_HOLD);
                        noteListFragment.requestListAndUpdateUi();
                        return true;
                    // As in the priority menu, an unknown id changes nothing but still consumes
                    // the click.
                    default:
                        return true;
                }
        }
    }
}
