/*
 * Loads a calendar note by id and tailors a popup menu to it. Edit is hidden for recurring notes
 * and mark-completed is hidden once the note is completed. Duplicate is always shown and share is
 * always hidden. Clicks go to a CalendarNoteMenuListener that holds the repository, note, card and
 * fragment.
 */
package net.selrario.weeklycalendar_notes.ui.calendar

import android.widget.PopupMenu
import androidx.cardview.widget.CardView
import app.calendar.handlers.CalendarWeekFragment
import net.selrario.weeklycalendar_notes.R
import net.selrario.weeklycalendar_notes.data.CalendarNoteRepository
import net.selrario.weeklycalendar_notes.model.CalendarNoteStatus
import java.util.UUID

suspend fun addContextMenuToNote(
    repository: CalendarNoteRepository,
    calendarNoteId: UUID,
    menu: PopupMenu,
    cardView: CardView,
    fragment: CalendarWeekFragment
) {
    // The DAO lookup suspends, so callers must run this in a coroutine, and the menu is changed
    // only after the note has loaded.
    val calendarNote = repository.database.calendarNoteDao().getNote(calendarNoteId)

    menu.menu.run {
        findItem(R.id.calendar_note_menu_edit).isVisible = !calendarNote.isRecurring
        findItem(R.id.calendar_note_menu_mark_completed).isVisible =
            calendarNote.status != CalendarNoteStatus.COMPLETED
        findItem(R.id.calendar_note_menu_duplicate).isVisible = true
        findItem(R.id.calendar_note_menu_share).isVisible = false
    }
    menu.setOnMenuItemClickListener(
        CalendarNoteMenuListener(repository, calendarNote, cardView, fragment)
    )
}
