/*
 * Opens a date picker or a time picker from the note details screen, starting from the note's
 * stored date and time. The fragment, the note and the index are set at construction. Each click
 * checks the current back stack entry and then converts the note with
 * CalendarNoteDateUtils.toDate. That call clears a Calendar and sets year, zero-based month, day,
 * hour and minute, so seconds and milliseconds are zero. The result goes into a directions object
 * whose arguments hold the date as a Serializable.
 */
package app.valtefen.actions;

import android.view.View;

import java.util.Date;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import app.recurrence.CalendarNoteDateUtils;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;

import net.selrario.weeklycalendar_notes.model.CalendarNote;
import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.CalendarNoteFragment;
import net.selrario.weeklycalendar_notes.ui.dialogs.DateDialogType;
import net.selrario.weeklycalendar_notes.R;

/**
 * Index 0 asks for the date dialog and any other index asks for the time dialog. Both start from
 * the note's stored date.
 */
public final class CalendarNoteDateClickListener implements View.OnClickListener {
    public final CalendarNoteFragment fragment;
    public final int index;
    /**
     * The dialog's starting value comes from this note as held by the listener; the click does not
     * read the note again from anywhere else.
     */
    public final CalendarNote note;

    public CalendarNoteDateClickListener(CalendarNoteFragment calendarNoteFragment, CalendarNote calendarNote, int index) {
        this.index = index;
        this.fragment = calendarNoteFragment;
        this.note = calendarNote;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The index picks only which dialog opens. Both branches share the same guard and the same
        // date conversion.
        switch (this.index) {
            case 0:
                CalendarNoteFragment calendarNoteFragment = this.fragment;
                // The entry is read at click time, so a tap after navigation has moved on sees
                // another destination id.
                NavBackStackEntry currentEntry = NavHostFragment.findNavController(calendarNoteFragment).getCurrentBackStackEntry();
                // The dialog opens only when a back stack entry exists and its destination id
                // matches. Otherwise the click does nothing.
                if (currentEntry != null && currentEntry.getDestination().getId() == R.id.calendarNoteFragment) {
                    NavController navController = NavHostFragment.findNavController(calendarNoteFragment);
                    DateDialogType dateDialogType = DateDialogType.CALENDAR_NOTE_DATE;
                    CalendarNote calendarNote = this.note;
                    // The dialog starts from the note's stored date, not from the current time.
                    Date date = CalendarNoteDateUtils.toDate(calendarNote);
                    // These checks throw on null. The type is a constant and toDate's Kotlin
                    // return type is non-null, so neither check fails here.
                    Intrinsics.checkNotNullParameter(dateDialogType, "dateDialogType");
                    Intrinsics.checkNotNullParameter(date, "date");
                    // The action stores dateDialogType and date as arguments under keys with those
                    // names.
                    navController.navigate(new CalendarNoteToDateDialogAction(dateDialogType, date));
                }
                break;
            default:
                CalendarNoteFragment calendarNoteFragment2 = this.fragment;
                NavBackStackEntry currentEntry2 = NavHostFragment.findNavController(calendarNoteFragment2).getCurrentBackStackEntry();
                if (currentEntry2 != null && currentEntry2.getDestination().getId() == R.id.calendarNoteFragment) {
                    NavController navController2 = NavHostFragment.findNavController(calendarNoteFragment2);
                    CalendarNote calendarNote2 = this.note;
                    // The time dialog gets the full date, not only the hour and minute; toDate has
                    // already zeroed the seconds.
                    Date date2 = CalendarNoteDateUtils.toDate(calendarNote2);
                    Intrinsics.checkNotNullParameter(date2, "date");
                    // Unlike the date branch, no dialog type is passed, so the only argument is
                    // date.
                    navController2.navigate(new CalendarNoteToTimeDialogAction(date2));
                }
                break;
        }
    }
}
