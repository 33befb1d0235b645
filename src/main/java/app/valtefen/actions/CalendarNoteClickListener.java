/*
 * Opens the store screen from the note details screen after a click, but only while that screen is
 * still shown and is the current navigation destination. The listener keeps a fragment and an
 * index set at construction, and onClick switches on the index. Each branch runs the same three
 * steps: it checks isAdded, reads the NavController's current back stack entry, and navigates with
 * an ActionOnlyNavDirections that carries just the action id. Because each branch checks again at
 * click time, a late or repeated tap finds the destination changed and does nothing.
 */
package app.valtefen.actions;

import android.view.View;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.ActionOnlyNavDirections;

import androidx.navigation.fragment.NavHostFragment;

import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.CalendarNoteFragment;
import net.selrario.weeklycalendar_notes.R;

/**
 * Indexes 1, 2, 3 and every other value run the same
 * snackbar step. The snackbars in ReminderSwitchListener use index 1, and those in
 * OptionClickListener use index 2.
 */
public final class CalendarNoteClickListener implements View.OnClickListener {
    /**
     * The isAdded check and both NavController lookups start from this fragment, so the listener
     * acts only through the screen it was built for.
     */
    public final CalendarNoteFragment fragment;
    /**
     * Fixed at construction. Since every case runs the same steps, any int value behaves the same
     * way.
     */
    public final int index;

    public CalendarNoteClickListener(CalendarNoteFragment calendarNoteFragment, int index) {
        this.index = index;
        this.fragment = calendarNoteFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 1:
                // Acts only while the note details screen is the current one.
                CalendarNoteFragment calendarNoteFragment = this.fragment;
                // The snackbar action can be tapped after the fragment has left the screen.
                // Checking isAdded first makes such a click do nothing.
                if (calendarNoteFragment.isAdded()) {
                    // findNavController is called twice, here to read the entry and again to
                    // navigate. Both lookups start from the same fragment.
                    NavBackStackEntry currentEntry = NavHostFragment.findNavController(calendarNoteFragment).getCurrentBackStackEntry();
                    // With no current state, or with a different screen id, the click does
                    // nothing.
                    if (currentEntry != null && currentEntry.getDestination().getId() == R.id.calendarNoteFragment) {
                        // Navigating by action id resolves the action from the current
                        // destination. The check above ensures that destination is the note
                        // details screen, so a second tap after the store screen opens finds
                        // another destination and skips this call.
                        NavHostFragment.findNavController(calendarNoteFragment).navigate(new ActionOnlyNavDirections(R.id.action_calendarNoteFragment_to_storeFragment));
                    }
                }
                break;
            // Same guarded navigation as index 1, on its own local copy of the fragment.
            case 2:
                CalendarNoteFragment calendarNoteFragment2 = this.fragment;
                if (calendarNoteFragment2.isAdded()) {
                    NavBackStackEntry currentEntry2 = NavHostFragment.findNavController(calendarNoteFragment2).getCurrentBackStackEntry();
                    if (currentEntry2 != null && currentEntry2.getDestination().getId() == R.id.calendarNoteFragment) {
                        NavHostFragment.findNavController(calendarNoteFragment2).navigate(new ActionOnlyNavDirections(R.id.action_calendarNoteFragment_to_storeFragment));
                    }
                }
                break;
            // Index 3 repeats the index 1 steps unchanged.
            case 3:
                CalendarNoteFragment calendarNoteFragment3 = this.fragment;
                if (calendarNoteFragment3.isAdded()) {
                    NavBackStackEntry currentEntry3 = NavHostFragment.findNavController(calendarNoteFragment3).getCurrentBackStackEntry();
                    if (currentEntry3 != null && currentEntry3.getDestination().getId() == R.id.calendarNoteFragment) {
                        NavHostFragment.findNavController(calendarNoteFragment3).navigate(new ActionOnlyNavDirections(R.id.action_calendarNoteFragment_to_storeFragment));
                    }
                }
                break;
            // Any index other than 1, 2 or 3, including 0 and negative values, lands here and does
            // the same thing.
            default:
                CalendarNoteFragment calendarNoteFragment4 = this.fragment;
                if (calendarNoteFragment4.isAdded()) {
                    NavBackStackEntry currentEntry4 = NavHostFragment.findNavController(calendarNoteFragment4).getCurrentBackStackEntry();
                    if (currentEntry4 != null && currentEntry4.getDestination().getId() == R.id.calendarNoteFragment) {
                        NavHostFragment.findNavController(calendarNoteFragment4).navigate(new ActionOnlyNavDirections(R.id.action_calendarNoteFragment_to_storeFragment));
                    }
                }
                break;
        }
    }
}
