/*
 * Routes clicks from the note list's navigation controls to the fragment, with mode choosing the
 * action. Mode 0 opens a new note, and modes 1 and 2 move the view model's date one week back or
 * forward before rebuilding the list. Any other value navigates to the store destination.
 */
package app.valtefen.nav;

import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavBackStackEntry;

import androidx.navigation.ActionOnlyNavDirections;

import android.view.View;

import app.calendar.DateUtils;

import net.selrario.weeklycalendar_notes.ui.calendarnotelist.NoteListFragment;
import net.selrario.weeklycalendar_notes.ui.calendarnotelist.NoteListViewModel;
import net.selrario.weeklycalendar_notes.R;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * 0 is a new note, 1 is the previous week, 2 is the next week, and every other value goes to
     * the store.
     */
    public final int mode;
    public final NoteListFragment fragment;

    public NavigationClickListener(NoteListFragment noteListFragment, int mode) {
        this.mode = mode;
        this.fragment = noteListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.fragment.navigateToNewNote();
                return;
            case 1:
                NoteListFragment fragment = this.fragment;
                NoteListViewModel viewModel = fragment.getViewModel();
                // The date is shifted from the view model's current value and stored through
                // setDate before the refresh, so the list is rebuilt for the new week; a date
                // moves to the same weekday seven days earlier here and seven days later in mode
                // 2.
                viewModel.setDate(DateUtils.addDays(fragment.getViewModel().date, -7));
                fragment.requestListAndUpdateUi();
                return;
            case 2:
                NoteListFragment fragment2 = this.fragment;
                NoteListViewModel viewModel2 = fragment2.getViewModel();
                viewModel2.setDate(DateUtils.addDays(fragment2.getViewModel().date, 7));
                fragment2.requestListAndUpdateUi();
                return;
            default:
                NoteListFragment noteListFragment = this.fragment;
                // Navigates only when isAdded() is true and the current destination id matches the
                // given one; every other state makes the click a no-op.
                if (noteListFragment.isAdded()) {
                    NavBackStackEntry current = NavHostFragment.findNavController(noteListFragment).getCurrentBackStackEntry();
                    if (current != null && current.getDestination().getId() == R.id.nav_calendar_note_list) {
                        // NavController.navigate throws when an action is not defined from the
                        // current destination; the id check rules that out, for example on a
                        // second click after the first has already left the list.
                        NavHostFragment.findNavController(noteListFragment).navigate(new ActionOnlyNavDirections(R.id.action_nav_calendar_note_list_to_storeFragment));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
