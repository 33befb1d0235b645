/*
 * Listens to the note list's toggle group and runs only when a button becomes checked. It hides
 * the header and footer views when the day button is the checked one and shows them otherwise,
 * then rebuilds the list through the fragment.
 */
package app.valtefen.nav;

import com.google.android.material.button.MaterialButtonToggleGroup;

import android.view.View;

import net.selrario.weeklycalendar_notes.databinding.NoteListBinding;

import net.selrario.weeklycalendar_notes.ui.calendarnotelist.NoteListFragment;

public final class ToggleCheckListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final NoteListBinding binding;
    public final NoteListFragment fragment;

    public ToggleCheckListener(NoteListBinding noteListBinding, NoteListFragment noteListFragment) {
        this.binding = noteListBinding;
        this.fragment = noteListFragment;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // A button losing its check also reports here, with isChecked false; skipping those keeps
        // a single refresh per change, and the branch below reads the group's current choice
        // rather than checkedId.
        if (isChecked) {
            NoteListBinding noteListBinding = this.binding;
            View headerView = noteListBinding.headerView;
            View footerView = noteListBinding.footerView;
            // The header and footer are GONE (8) when dayButton is the checked button and
            // VISIBLE (0) otherwise.
            if (noteListBinding.toggleGroup.getCheckedButtonId() == noteListBinding.dayButton.getId()) {
                headerView.setVisibility(8);
                footerView.setVisibility(8);
            } else {
                headerView.setVisibility(0);
                footerView.setVisibility(0);
            }
            this.fragment.requestListAndUpdateUi();
        }
    }
}
