package app.valtefen.actions;

import android.view.View;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.ActionOnlyNavDirections;

import androidx.navigation.fragment.NavHostFragment;

import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.ValteFenFragment;

/**
 * Indexes 1, 2, 3 and every other value run the same
 * snackbar step. The snackbars in ReminderSwitchListener use index 1, and those in
 * OptionClickListener use index 2.
 */
public final class ValteFenClickListener implements View.OnClickListener {
    public final ValteFenFragment fragment;
    public final int index;

    public ValteFenClickListener(ValteFenFragment valteFenFragment, int i) {
        this.index = i;
        this.fragment = valteFenFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 1:
                // Acts only while the note details screen is the current one.
                ValteFenFragment valteFenFragment = this.fragment;
                // The snackbar action can be tapped after the fragment has left the screen.
                // Checking isAdded first makes such a click do nothing.
                if (valteFenFragment.isAdded()) {
                    NavBackStackEntry currentState = NavHostFragment.findNavController(valteFenFragment).getCurrentBackStackEntry();
                    // With no current state, or with a different screen id, the click does
                    // nothing.
                    if (currentState != null && currentState.getDestination().getId() == 2131296407) {
                        NavHostFragment.findNavController(valteFenFragment).navigate(new ActionOnlyNavDirections(2131296336));
                    }
                }
                break;
            case 2:
                ValteFenFragment valteFenFragment2 = this.fragment;
                if (valteFenFragment2.isAdded()) {
                    NavBackStackEntry currentState2 = NavHostFragment.findNavController(valteFenFragment2).getCurrentBackStackEntry();
                    if (currentState2 != null && currentState2.getDestination().getId() == 2131296407) {
                        NavHostFragment.findNavController(valteFenFragment2).navigate(new ActionOnlyNavDirections(2131296336));
                    }
                }
                break;
            case 3:
                ValteFenFragment valteFenFragment3 = this.fragment;
                if (valteFenFragment3.isAdded()) {
                    NavBackStackEntry currentState3 = NavHostFragment.findNavController(valteFenFragment3).getCurrentBackStackEntry();
                    if (currentState3 != null && currentState3.getDestination().getId() == 2131296407) {
                        NavHostFragment.findNavController(valteFenFragment3).navigate(new ActionOnlyNavDirections(2131296336));
                    }
                }
                break;
            default:
                ValteFenFragment valteFenFragment4 = this.fragment;
                if (valteFenFragment4.isAdded()) {
                    NavBackStackEntry currentState4 = NavHostFragment.findNavController(valteFenFragment4).getCurrentBackStackEntry();
                    if (currentState4 != null && currentState4.getDestination().getId() == 2131296407) {
                        NavHostFragment.findNavController(valteFenFragment4).navigate(new ActionOnlyNavDirections(2131296336));
                    }
                }
                break;
        }
    }
}
