/*
 * Hands one note to the repository's updateNote and suspends until that returns.
 */
package net.selrario.weeklycalendar_notes.ui.calendarnotelist

import net.selrario.weeklycalendar_notes.model.CalendarNote

suspend fun updateNote(
    viewModel: NoteListViewModel,
    note: CalendarNote,
) {
    viewModel.repository.updateNote(note)
}
