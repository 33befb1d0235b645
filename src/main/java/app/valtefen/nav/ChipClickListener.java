/*
 * Handles clicks on the note list's filter controls, one listener per control, with the int mode
 * fixed at construction choosing the behaviour. Modes 0 and 2 reset the status or priority filter
 * on the fragment's view model. When that chip reports checked, they also open a popup menu whose
 * ChipMenuItemListener applies the picked value. Mode 1 flips the color chip row and clears the
 * color filter. Any other mode flips the stored show-filter preference along with the filter
 * panel, and branches that change a filter end in requestListAndUpdateUi to rebuild the list.
 */
package app.valtefen.nav;

import kotlin.jvm.internal.Intrinsics;

import net.selrario.weeklycalendar_notes.UserPreferences;


import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.google.android.material.chip.Chip;

import net.selrario.weeklycalendar_notes.databinding.NoteListBinding;

import net.selrario.weeklycalendar_notes.model.CalendarNotePriority;
import net.selrario.weeklycalendar_notes.model.CalendarNoteStatus;
import net.selrario.weeklycalendar_notes.ui.calendarnotelist.NoteListFragment;
import net.selrario.weeklycalendar_notes.R;

public final class ChipClickListener implements View.OnClickListener {
    /**
     * 0 is the status chip, 1 the color chip, 2 the priority chip, and any other value casts view
     * to ImageView, so the mode must match the kind of view stored or the cast in onClick throws
     * ClassCastException.
     */
    public final int mode;
    public final NoteListBinding binding;
    public final NoteListFragment fragment;
    public final View view;

    public ChipClickListener(Chip chip, NoteListFragment noteListFragment, NoteListBinding noteListBinding, int mode) {
        this.mode = mode;
        this.view = chip;
        this.fragment = noteListFragment;
        this.binding = noteListBinding;
    }

    /**
     * Fixes mode 3, the default branch, which is the only one that treats the stored view as an
     * ImageView.
     */
    public ChipClickListener(NoteListBinding noteListBinding, ImageView imageView, NoteListFragment noteListFragment) {
        this.mode = 3;
        this.binding = noteListBinding;
        this.view = imageView;
        this.fragment = noteListFragment;
    }

    /**
     * Fixes mode 1, the color chip branch.
     */
    public ChipClickListener(Chip chip, NoteListBinding noteListBinding, NoteListFragment noteListFragment) {
        this.mode = 1;
        this.view = chip;
        this.binding = noteListBinding;
        this.fragment = noteListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0:
                Chip chip = (Chip) this.view;
                final NoteListFragment noteListFragment = this.fragment;
                final NoteListBinding noteListBinding = this.binding;
                // The close icon is hidden on every click; ChipMenuItemListener shows it again
                // only after a status value is picked from the menu.
                chip.setCloseIconVisible(false);
                // When checked, the old filter is cleared and the menu opened without a refresh
                // here, since ChipMenuItemListener refreshes after a pick; when unchecked, the
                // filter is cleared and the list rebuilt at once.
                if (chip.isChecked()) {
                    noteListFragment.getViewModel().setStatusFilter(CalendarNoteStatus.NONE);
                    chip.setChecked(false);
                    chip.setText(noteListFragment.getString(R.string.status));
                    // The popup is anchored on the view passed to onClick rather than the stored
                    // field.
                    PopupMenu popupMenu = new PopupMenu(chip.getContext(), view);
                    popupMenu.getMenuInflater().inflate(R.menu.status_filter_menu, popupMenu.getMenu());
                    // Kind 1 makes ChipMenuItemListener match status item ids and update the
                    // status chip.
                    popupMenu.setOnMenuItemClickListener(new ChipMenuItemListener(noteListBinding, noteListFragment, 1));
                    popupMenu.show();
                    return;
                }
                noteListFragment.getViewModel().setStatusFilter(CalendarNoteStatus.NONE);
                chip.setChecked(false);
                chip.setText(noteListFragment.getString(R.string.status));
                noteListFragment.requestListAndUpdateUi();
                return;
            case 1:
                Chip chip2 = (Chip) this.view;
                NoteListBinding noteListBinding2 = this.binding;
                final NoteListFragment noteListFragment2 = this.fragment;
                chip2.setCloseIconVisible(false);
                NoteListBinding noteListBinding3 = this.binding;
                // Visibility 0 is VISIBLE and 8 is GONE, so each click flips the color row between
                // shown and hidden.
                noteListBinding2.colorChipRow.setVisibility(noteListBinding3.colorChipRow.getVisibility() == 0 ? 8 : 0);
                // -1 means no color filter. With one set, say 3, the filter and the sort group's
                // checked button are cleared, the row is forced GONE whatever the flip above did,
                // the chip turns gray and the list is rebuilt; with none set, only the row flip
                // takes effect and no refresh runs.
                if (noteListFragment2.getViewModel().colorFilter != -1) {
                    noteListFragment2.getViewModel().colorFilter = -1;
                    noteListBinding3.sortGroup.clearCheck();
                    noteListBinding3.colorChipRow.setVisibility(8);
                    chip2.setChecked(false);
                    chip2.setChipBackgroundColorResource(R.color.gray3);
                    noteListFragment2.requestListAndUpdateUi();
                    return;
                }
                noteListFragment2.getViewModel().colorFilter = -1;
                chip2.setChecked(false);
                return;
            case 2:
                Chip chip3 = (Chip) this.view;
                final NoteListFragment noteListFragment3 = this.fragment;
                final NoteListBinding noteListBinding4 = this.binding;
                chip3.setCloseIconVisible(false);
                if (chip3.isChecked()) {
                    noteListFragment3.getViewModel().setPriorityFilter(CalendarNotePriority.NONE);
                    chip3.setChecked(false);
                    chip3.setText(noteListFragment3.getString(R.string.priority));
                    PopupMenu popupMenu2 = new PopupMenu(chip3.getContext(), view);
                    popupMenu2.getMenuInflater().inflate(R.menu.priority_filter_menu, popupMenu2.getMenu());
                    // Kind 0 makes ChipMenuItemListener match priority item ids and update the
                    // priority chip.
                    popupMenu2.setOnMenuItemClickListener(new ChipMenuItemListener(noteListBinding4, noteListFragment3, 0));
                    popupMenu2.show();
                    return;
                }
                noteListFragment3.getViewModel().setPriorityFilter(CalendarNotePriority.NONE);
                chip3.setChecked(false);
                chip3.setText(noteListFragment3.getString(R.string.priority));
                noteListFragment3.requestListAndUpdateUi();
                return;
            default:
                ImageView imageView = (ImageView) this.view;
                final NoteListBinding noteListBinding5 = this.binding;
                final NoteListFragment noteListFragment4 = this.fragment;
                // The preferences field is read twice and a null read throws through Intrinsics
                // each time, so UserPreferences.preferences must be initialized before this
                // control is clicked.
                SharedPreferences sharedPreferences = UserPreferences.preferences;
                if (sharedPreferences != null) {
                    // Default true makes a never-written key count as shown. Example: stored true
                    // gives panel and sort group GONE, an icon_select foreground and false written
                    // back; stored false gives both VISIBLE, a white foreground and true written
                    // back.
                    final boolean filterShown = sharedPreferences.getBoolean("show_filter_in_note_list", true);
                    noteListBinding5.filterPanel.setVisibility(!filterShown ? 0 : 8);
                    noteListBinding5.sortGroup.setVisibility(!filterShown ? 0 : 8);
                    imageView.setForeground(!filterShown ? new ColorDrawable(imageView.getContext().getColor(R.color.white)) : new ColorDrawable(imageView.getContext().getColor(R.color.icon_select)));
                    noteListFragment4.requestListAndUpdateUi();
                    SharedPreferences sharedPreferences2 = UserPreferences.preferences;
                    if (sharedPreferences2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("user_preferences");
                        throw null;
                    }
                    SharedPreferences.Editor editor = sharedPreferences2.edit();
                    editor.putBoolean("show_filter_in_note_list", !filterShown);
                    // apply() updates the in-memory value that later getBoolean calls see at once
                    // and writes to disk in the background.
                    editor.apply();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("user_preferences");
                throw null;
        }
    }
}
