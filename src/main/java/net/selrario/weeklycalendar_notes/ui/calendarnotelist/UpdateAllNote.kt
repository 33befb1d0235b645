/*
 * Sends the whole list to the calendar note DAO's updateAllNote in a single call, reaching the DAO
 * through the repository's database.
 */
package net.selrario.weeklycalendar_notes.ui.calendarnotelist

import net.selrario.weeklycalendar_notes.model.CalendarNote

suspend fun updateAllNote(
    viewModel: NoteListViewModel,
    notesToUpdate: ArrayList<CalendarNote>,
) {
    viewModel.repository.database.calendarNoteDao()
        .updateAllNote(notesToUpdate = notesToUpdate)
}
