/*
 * Writes the edited note back through the repository, with the title trimmed and the calendar date
 * rebuilt as when a note is added.
 */
package net.selrario.weeklycalendar_notes.ui.calendarnotedetails

import app.calendar.DateUtils
import app.recurrence.CalendarNoteDateUtils

suspend fun saveCalendarNoteUpdate(viewModel: NoteDetailsViewModel) {
    // A current note is required here; null throws.
    val note = viewModel.currentNote()!!
    val calendarNote =
        note.copy(
            title =
                note.title
                    .trim(),
            calendarDate =
                CalendarNoteDateUtils.toDate(
                    note,
                ).let { DateUtils.toCalendarDateOrDefault(it, 0, 0, 3, null) },
        )
    viewModel.repository.updateNote(calendarNote)
}
