package app.valtefen.actions;

import android.view.View;

import java.util.Date;

import m0.ValteFenUiState;
import m0.ValteFenViewModel;

import app.recurrence.ValteFenDateUtils;

import kotlin.jvm.internal.Intrinsics;

import o0.ViewModelAccessor;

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
                ValteFenUiState currentState = ViewModelAccessor.of(valteFenFragment).state.current();
                // The dialog event is sent only when a state exists and its screen id matches.
                // Otherwise the click does nothing.
                if (currentState != null && currentState.screen.id == 2131296407) {
                    ValteFenViewModel viewModel = ViewModelAccessor.of(valteFenFragment);
                    DateDialogType dateDialogType = DateDialogType.CALENDAR_NOTE_DATE;
                    ValteFen valteFen = this.note;
                    // The dialog starts from the note's stored date, not from the current time.
                    Date date = ValteFenDateUtils.toDate(valteFen);
                    Intrinsics.checkNotNullParameter(dateDialogType, "dateDialogType");
                    Intrinsics.checkNotNullParameter(date, "date");
                    viewModel.dispatch(new ValteFenDateDialogEvent(dateDialogType, date));
                }
                break;
            default:
                ValteFenFragment valteFenFragment2 = this.fragment;
                ValteFenUiState currentState2 = ViewModelAccessor.of(valteFenFragment2).state.current();
                if (currentState2 != null && currentState2.screen.id == 2131296407) {
                    ValteFenViewModel viewModel2 = ViewModelAccessor.of(valteFenFragment2);
                    ValteFen valteFen2 = this.note;
                    Date date2 = ValteFenDateUtils.toDate(valteFen2);
                    Intrinsics.checkNotNullParameter(date2, "date");
                    viewModel2.dispatch(new ValteFenTimeDialogEvent(date2));
                }
                break;
        }
    }
}
