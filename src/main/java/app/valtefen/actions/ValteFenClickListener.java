package app.valtefen.actions;

import android.view.View;

import m0.ValteFenUiState;
import m0.ShowSnackbarEvent;

import o0.ViewModelAccessor;

import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.ValteFenFragment;

/**
 * Index 0 runs the fragment's action click. Indexes 1, 2, 3 and every other value run the same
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
            case 0:
                this.fragment.handleActionClick();
                break;
            case 1:
                // Acts only while the note details screen is the current one.
                ValteFenFragment valteFenFragment = this.fragment;
                // The snackbar action can be tapped after the fragment has left the screen.
                // Checking isAdded first makes such a click do nothing.
                if (valteFenFragment.isAdded()) {
                    ValteFenUiState currentState = ViewModelAccessor.of(valteFenFragment).state.current();
                    // With no current state, or with a different screen id, the click does
                    // nothing.
                    if (currentState != null && currentState.screen.id == 2131296407) {
                        ViewModelAccessor.of(valteFenFragment).dispatch(new ShowSnackbarEvent(2131296336));
                    }
                }
                break;
            case 2:
                ValteFenFragment valteFenFragment2 = this.fragment;
                if (valteFenFragment2.isAdded()) {
                    ValteFenUiState currentState2 = ViewModelAccessor.of(valteFenFragment2).state.current();
                    if (currentState2 != null && currentState2.screen.id == 2131296407) {
                        ViewModelAccessor.of(valteFenFragment2).dispatch(new ShowSnackbarEvent(2131296336));
                    }
                }
                break;
            case 3:
                ValteFenFragment valteFenFragment3 = this.fragment;
                if (valteFenFragment3.isAdded()) {
                    ValteFenUiState currentState3 = ViewModelAccessor.of(valteFenFragment3).state.current();
                    if (currentState3 != null && currentState3.screen.id == 2131296407) {
                        ViewModelAccessor.of(valteFenFragment3).dispatch(new ShowSnackbarEvent(2131296336));
                    }
                }
                break;
            default:
                ValteFenFragment valteFenFragment4 = this.fragment;
                if (valteFenFragment4.isAdded()) {
                    ValteFenUiState currentState4 = ViewModelAccessor.of(valteFenFragment4).state.current();
                    if (currentState4 != null && currentState4.screen.id == 2131296407) {
                        ViewModelAccessor.of(valteFenFragment4).dispatch(new ShowSnackbarEvent(2131296336));
                    }
                }
                break;
        }
    }
}
