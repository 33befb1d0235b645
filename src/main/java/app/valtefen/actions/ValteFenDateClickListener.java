package app.valtefen.actions;

import android.view.View;

import java.util.Date;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import app.recurrence.ValteFenDateUtils;

import B3.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;

import net.selrario.weeklycalendar_notes.model.ValteFen;
import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.ValteFenFragment;
import net.selrario.weeklycalendar_notes.ui.dialogs.DateDialogType;

/**
 * Index 0 asks for the date dialog and any other index asks for the time dialog. Both start from
 * the note's stored date.
 */
public final class ValteFenDateClickListener implements View.OnClickListener {
    public final ValteFenFragment fragment;
    public final int index;
    public final ValteFen note;

    public ValteFenDateClickListener(ValteFenFragment valteFenFragment, ValteFen valteFen, int i) {
        this.index = i;
        this.fragment = valteFenFragment;
        this.note = valteFen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                ValteFenFragment valteFenFragment = this.fragment;
                NavBackStackEntry currentState = NavHostFragment.findNavController(valteFenFragment).getCurrentBackStackEntry();
                // The dialog opens only when a back stack entry exists and its destination id
                // matches. Otherwise the click does nothing.
                if (currentState != null && currentState.getDestination().getId() == 2131296407) {
                    NavController viewModel = NavHostFragment.findNavController(valteFenFragment);
                    DateDialogType dateDialogType = DateDialogType.CALENDAR_NOTE_DATE;
                    ValteFen valteFen = this.note;
                    // The dialog starts from the note's stored date, not from the current time.
                    Date date = ValteFenDateUtils.toDate(valteFen);
                    Intrinsics.e(dateDialogType, "dateDialogType");
                    Intrinsics.e(date, "date");
                    viewModel.navigate(new ValteFenToDateDialogAction(dateDialogType, date));
                }
                break;
            default:
                ValteFenFragment valteFenFragment2 = this.fragment;
                NavBackStackEntry currentState2 = NavHostFragment.findNavController(valteFenFragment2).getCurrentBackStackEntry();
                if (currentState2 != null && currentState2.getDestination().getId() == 2131296407) {
                    NavController viewModel2 = NavHostFragment.findNavController(valteFenFragment2);
                    ValteFen valteFen2 = this.note;
                    Date date2 = ValteFenDateUtils.toDate(valteFen2);
                    Intrinsics.e(date2, "date");
                    viewModel2.navigate(new ValteFenToTimeDialogAction(date2));
                }
                break;
        }
    }
}
