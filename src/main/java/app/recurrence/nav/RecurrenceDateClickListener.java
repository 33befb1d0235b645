/*
 * Opens the date dialog for a recurrence's start or end date when a view is clicked. The kind
 * given at construction chooses which date and which DateDialogType are sent. The Recurrence
 * captured at the same time supplies the date. Navigation happens only while the current back
 * stack entry is the recurrence screen, so a click made once the dialog is already on top does
 * nothing.
 */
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

public final class RecurrenceDateClickListener implements View.OnClickListener {
    // 0 opens the start date dialog, anything else the end date dialog
    public final int kind;
    public final RecurrenceFragment fragment;
    /**
     * The dates sent to the dialog come from this object, which is fixed at construction. They do
     * not come from whatever recurrence the view model holds at click time.
     */
    public final Recurrence recurrence;

    public RecurrenceDateClickListener(RecurrenceFragment recurrenceFragment, Recurrence recurrence, int kind) {
        this.kind = kind;
        this.fragment = recurrenceFragment;
        this.recurrence = recurrence;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RecurrenceFragment recurrenceFragment = this.fragment;
        int kind = this.kind;
        Recurrence recurrence = this.recurrence;
        switch (kind) {
            case 0:
                NavBackStackEntry startEntry = NavHostFragment.findNavController(recurrenceFragment).getCurrentBackStackEntry();
                // A null entry, or any other current destination, ends the click without
                // navigating.
                if (startEntry != null && startEntry.getDestination().getId() == R.id.recurrence_fragment) {
                    NavController navController = NavHostFragment.findNavController(recurrenceFragment);
                    DateDialogType dialogType = DateDialogType.RECURRENCE_START_DATE;
                    Date startDate = recurrence.startDate;
                    Intrinsics.checkNotNullParameter(dialogType, "dateDialogType");
                    // A recurrence with no start date fails here with an exception, before any
                    // navigation takes place.
                    Intrinsics.checkNotNullParameter(startDate, "date");
                    // The action carries the dialog type and the date the dialog opens on.
                    navController.navigate(new RecurrenceDateDialogAction(dialogType, startDate));
                    return;
                }
                return;
            // Mirrors case 0, but sends the end date with RECURRENCE_END_DATE. It keeps the same
            // guard on the current destination.
            default:
                NavBackStackEntry endEntry = NavHostFragment.findNavController(recurrenceFragment).getCurrentBackStackEntry();
                if (endEntry != null && endEntry.getDestination().getId() == R.id.recurrence_fragment) {
                    NavController endNavController = NavHostFragment.findNavController(recurrenceFragment);
                    DateDialogType endDialogType = DateDialogType.RECURRENCE_END_DATE;
                    Date endDate = recurrence.endDate;
                    Intrinsics.checkNotNullParameter(endDialogType, "dateDialogType");
                    // A missing end date fails this check, so the navigation is never reached.
                    Intrinsics.checkNotNullParameter(endDate, "date");
                    endNavController.navigate(new RecurrenceDateDialogAction(endDialogType, endDate));
                    return;
                }
                return;
        }
    }
}
