/*
 * Handles a choice from a note card's popup menu for one note. Editing opens the recurrence form,
 * duplicating adds a copy, marking completed updates the status, and deleting removes the note
 * with an undo action. Each action except edit confirms with a Snackbar anchored on the card, with
 * the note's title appended when it is not blank. The repository, note, card and week fragment are
 * fixed at construction, so a listener acts only on the note it was built for.
 */
package net.selrario.weeklycalendar_notes.ui.calendar

import android.view.MenuItem
import android.widget.PopupMenu
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import app.calendar.handlers.ActionCalendarFragmentToRecurrenceFragment
import app.calendar.handlers.CalendarWeekFragment
import app.recurrence.CalendarNoteDateUtils
import app.ui.NoteClickListener
import kotlinx.coroutines.launch
import net.selrario.weeklycalendar_notes.R
import net.selrario.weeklycalendar_notes.data.CalendarNoteRepository
import net.selrario.weeklycalendar_notes.model.CalendarNote
import net.selrario.weeklycalendar_notes.model.CalendarNoteStatus
import net.selrario.weeklycalendar_notes.model.MonthlyDays
import net.selrario.weeklycalendar_notes.model.MonthlyPattern
import net.selrario.weeklycalendar_notes.model.MonthlyWeekends
import net.selrario.weeklycalendar_notes.model.Recurrence
import net.selrario.weeklycalendar_notes.model.RecurrenceEndType
import net.selrario.weeklycalendar_notes.model.RecurrencePattern
import java.util.UUID

class CalendarNoteMenuListener(
    private val repository: CalendarNoteRepository,
    private val note: CalendarNote,
    private val cardView: CardView,
    private val fragment: CalendarWeekFragment
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {

        var snackbar: Snackbar?

        when (menuItem.itemId) {
            R.id.calendar_note_menu_edit -> {
                val currentDestination = fragment.findNavController().currentDestination
                // Navigation happens only while the calendar screen is the current destination;
                // otherwise the edit choice does nothing.
                if (currentDestination?.id == R.id.calendarFragment) {
                    // The form starts from a daily rule whose start and end are both the note's
                    // date, with all seven boolean flags off and the monthly options set to
                    // BY_START_DATE, DAY and NO_CHANGES. The recurrence gets its own random id,
                    // while note.id tells the form which note it belongs to.
                    val recurrenceAction =
                        ActionCalendarFragmentToRecurrenceFragment(
                            recurrence = Recurrence(
                                UUID.randomUUID(),
                                RecurrencePattern.DAILY,
                                CalendarNoteDateUtils.toDate(note),
                                CalendarNoteDateUtils.toDate(note),
                                1,
                                RecurrenceEndType.BY_DATE,
                                1,
                                false,
                                false,
                                false,
                                false,
                                false,
                                false,
                                false,
                                MonthlyPattern.BY_START_DATE,
                                MonthlyDays.DAY,
                                MonthlyWeekends.NO_CHANGES
                            ),
                            calendarNoteId = note.id
                        )
                    fragment.findNavController().navigate(recurrenceAction)
                }
            }
            R.id.calendar_note_menu_duplicate -> {
                // The copy keeps every field, including recurringId, and only gets a new id.
                repository.addNote(
                    note.copy(id = UUID.randomUUID())
                )
                snackbar = Snackbar.make(cardView,
                    fragment.getString(R.string.menu_duplicated) + if (note.title.isNotBlank())
                        ": ${note.title}" else "",
                    Snackbar.LENGTH_SHORT)
                snackbar.show()
            }

            R.id.calendar_note_menu_mark_completed -> {
                // Only the status changes. The message uppercases the completed label but not the
                // title, so a note titled Gym shows the menu_now text, a space, the label in
                // capitals, then ": Gym".
                repository.updateNote(
                    note.copy(status = CalendarNoteStatus.COMPLETED)
                )
                snackbar = Snackbar.make(cardView,
                    fragment.getString(R.string.menu_now).plus(" ")
                        .plus(fragment.getString(R.string.text_completed).uppercase()
                        .plus(if (note.title.isNotBlank()) ": ${note.title}" else "")),
                        Snackbar.LENGTH_SHORT)
                snackbar.show()
            }

            R.id.calendar_note_menu_delete -> {
                // Deletion runs in the view lifecycle scope, so the Snackbar appears without
                // waiting for it, and the delete is cancelled if the view is destroyed before it
                // runs. Duplicate and mark completed call the repository directly instead.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    repository.deleteNote(note)
                }

                snackbar = Snackbar.make(cardView,
                    fragment.getString(R.string.menu_deleted) + if (note.title.isNotBlank())
                        ": ${note.title}" else "",
                    Snackbar.LENGTH_LONG)
                // The undo action is built with the repository and the deleted note, and the long
                // duration leaves more time to tap it.
                snackbar.setAction(fragment.getString(R.string.snackbar_undo),
                    NoteClickListener(1, repository, note))
                snackbar.show()
                    }
        }
        // Returns true for every item, including ids that no branch matches, so the click always
        // counts as handled.
        return true
    }
}
