package app.recurrence.nav;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavController;

import androidx.navigation.NavBackStackEntry;

import android.view.View;

import java.util.Date;


import net.selrario.weeklycalendar_notes.R;
import net.selrario.weeklycalendar_notes.model.Recurrence;
import net.selrario.weeklycalendar_notes.ui.dialogs.DateDialogType;
import net.selrario.weeklycalendar_notes.ui.recurrence.RecurrenceFragment;

/**
 * Opens the start or end date dialog for the recurrence, chosen by kind. The same listener class
 * serves both date fields.
 */
public final class RecurrenceDateClickListener implements View.OnClickListener {
    // 0 opens the start date dialog, anything else the end date dialog
    public final int kind;
    public final RecurrenceFragment fragment;
    public final Recurrence recurrence;

    public RecurrenceDateClickListener(RecurrenceFragment recurrenceFragment, Recurrence recurrence, int i) {
        this.kind = i;
        this.fragment = recurrenceFragment;
        this.recurrence = recurrence;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RecurrenceFragment recurrenceFragment = this.fragment;
        int i = this.kind;
        Recurrence recurrence = this.recurrence;
        // The two branches differ only in the dialog type and in which stored date they pass.
        switch (i) {
            case 0:
                NavBackStackEntry value = NavHostFragment.findNavController(recurrenceFragment).getCurrentBackStackEntry();
                // Navigates only when the value read back has R.id.recurrence_fragment. In any
                // other case the click does nothing.
                if (value != null && value.getDestination().getId() == R.id.recurrence_fragment) {
                    NavController navController = NavHostFragment.findNavController(recurrenceFragment);
                    DateDialogType dialogType = DateDialogType.RECURRENCE_START_DATE;
                    // The dialog is given the stored start date, not the current date.
                    Date date = recurrence.startDate;
                    Intrinsics.checkNotNullParameter(dialogType, "dateDialogType");
                    Intrinsics.checkNotNullParameter(date, "date");
                    navController.navigate(new RecurrenceDateDialogAction(dialogType, date));
                    return;
                }
                return;
            default:
                NavBackStackEntry value2 = NavHostFragment.findNavController(recurrenceFragment).getCurrentBackStackEntry();
                if (value2 != null && value2.getDestination().getId() == R.id.recurrence_fragment) {
                    NavController navController2 = NavHostFragment.findNavController(recurrenceFragment);
                    DateDialogType dialogType2 = DateDialogType.RECURRENCE_END_DATE;
                    Date date2 = recurrence.endDate;
                    Intrinsics.checkNotNullParameter(dialogType2, "dateDialogType");
                    Intrinsics.checkNotNullParameter(date2, "date");
                    navController2.navigate(new RecurrenceDateDialogAction(dialogType2, date2));
                    return;
                }
                return;
        }
    }
}
