package app.valtefen.nav;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.google.android.material.chip.Chip;

import net.selrario.weeklycalendar_notes.databinding.NoteListBinding;

import net.selrario.weeklycalendar_notes.model.CalendarNotePriority;
import net.selrario.weeklycalendar_notes.model.CalendarNoteStatus;
import net.selrario.weeklycalendar_notes.ui.calendarnotelist.NoteListFragment;

/**
 * Handles picks from the priority popup (menuKind 0) or the status popup (any other kind). Each
 * pick checks the chip, shows its close icon, sets its label, sets the view-model filter and
 * refreshes the list.
 */
public final class ChipMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final int menuKind;
    public final NoteListBinding binding;
    public final NoteListFragment fragment;

    /**
     * Only 0 selects priority items. Every other value, including the 1 used by ChipClickListener,
     * selects status items.
     */
    public ChipMenuItemListener(NoteListBinding noteListBinding, NoteListFragment noteListFragment, int i) {
        this.menuKind = i;
        this.binding = noteListBinding;
        this.fragment = noteListFragment;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Item ids that match no case fall to a default that returns true, so the click is
        // consumed with no change to the chip or the filter.
        int itemId = menuItem.getItemId();
        final NoteListBinding noteListBinding = this.binding;
        final NoteListFragment noteListFragment = this.fragment;
        switch (this.menuKind) {
            case 0:
                switch (itemId) {
                    // Every case keeps the same order: chip look, then filter, then refresh.
                    // Moving the refresh above the filter call would request the list before the
                    // filter changes.
                    case 2131296684:
                        Chip chip = noteListBinding.priorityChip;
                        // The visible close icon marks an active filter; ChipClickListener hides
                        // it again when the filter is cleared.
                        chip.setCloseIconVisible(true);
                        chip.setChecked(true);
                        chip.setText(noteListFragment.getString(2131951946));
                        noteListFragment.getViewModel().setPriorityFilter(CalendarNotePriority.HIGH);
                        noteListFragment.requestListAndUpdateUi();
                        return true;
                    case 2131296686:
                        Chip chip2 = noteListBinding.priorityChip;
                        chip2.setCloseIconVisible(true);
                        chip2.setChecked(true);
                        chip2.setText(noteListFragment.getString(2131951947));
                        noteListFragment.getViewModel().setPriorityFilter(CalendarNotePriority.LOW);
                        noteListFragment.requestListAndUpdateUi();
                        return true;
                    case 2131296692:
                        Chip chip3 = noteListBinding.priorityChip;
                        chip3.setCloseIconVisible(true);
                        chip3.setChecked(true);
                        chip3.setText(noteListFragment.getString(2131951948));
                        noteListFragment.getViewModel().setPriorityFilter(CalendarNotePriority.MEDIUM);
                        noteListFragment.requestListAndUpdateUi();
                        return true;
                    default:
                        return true;
                }
            default:
                // Status items. Each case sets the status chip, never the priority chip.
                switch (itemId) {
                    case 2131296675:
                        Chip chip4 = noteListBinding.statusChip;
                        chip4.setCloseIconVisible(true);
                        chip4.setChecked(true);
                        chip4.setText(noteListFragment.getString(2131952010));
                        noteListFragment.getViewModel().setStatusFilter(CalendarNoteStatus.CANCELLED);
                        noteListFragment.requestListAndUpdateUi();
                        return true;
                    case 2131296678:
                        Chip chip5 = noteListBinding.statusChip;
                        chip5.setCloseIconVisible(true);
                        chip5.setChecked(true);
                        chip5.setText(noteListFragment.getString(2131952013));
                        noteListFragment.getViewModel().setStatusFilter(CalendarNoteStatus.COMPLETED);
                        noteListFragment.requestListAndUpdateUi();
                        return true;
                    case 2131296685:
                        Chip chip6 = noteListBinding.statusChip;
                        chip6.setCloseIconVisible(true);
                        chip6.setChecked(true);
                        chip6.setText(noteListFragment.getString(2131952014));
                        noteListFragment.getViewModel().setStatusFilter(CalendarNoteStatus.IN_PROGRESS);
                        noteListFragment.requestListAndUpdateUi();
                        return true;
                    case 2131296695:
                        Chip chip7 = noteListBinding.statusChip;
                        chip7.setCloseIconVisible(true);
                        chip7.setChecked(true);
                        chip7.setText(noteListFragment.getString(2131952016));
                        noteListFragment.getViewModel().setStatusFilter(CalendarNoteStatus.NOT_STARTED);
                        noteListFragment.requestListAndUpdateUi();
                        return true;
                    case 2131296697:
                        Chip chip8 = noteListBinding.statusChip;
                        chip8.setCloseIconVisible(true);
                        chip8.setChecked(true);
                        chip8.setText(noteListFragment.getString(2131952017));
                        noteListFragment.getViewModel().setStatusFilter(CalendarNoteStatus.ON_HOLD);
                        noteListFragment.requestListAndUpdateUi();
                        return true;
                    default:
                        return true;
                }
        }
    }
}
