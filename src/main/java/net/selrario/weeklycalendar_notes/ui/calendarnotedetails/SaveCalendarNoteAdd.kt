/*
 * Inserts the edited note as a new row, after trimming its title and rebuilding its calendar date
 * from the note.
 */
package net.selrario.weeklycalendar_notes.ui.calendarnotedetails

import app.calendar.DateUtils
import app.recurrence.CalendarNoteDateUtils

suspend fun saveCalendarNoteAdd(viewModel: NoteDetailsViewModel) {
    // A current note is required here; a null one throws.
    val note = viewModel.currentNote()!!
    val noteToAdd =
        note.copy(
            title =
                note.title
                    .trim(),
            calendarDate =
                CalendarNoteDateUtils.toDate(
                    note,
                ).let { DateUtils.toCalendarDateOrDefault(it, 0, 0, 3, null) },
        )
    viewModel.repository.database.calendarNoteDao()
        .addNote(noteToAdd)
}
