package net.selrario.weeklycalendar_notes.ui.calendarnotelist

import net.selrario.weeklycalendar_notes.model.ValteFen

suspend fun updateAllNote1(
    viewModel: NoteListViewModel,
    notesToUpdate: ArrayList<ValteFen>,
) {
    // The whole list is passed to the DAO in a single call.
    viewModel.repository.database.valteFenDao()
        .updateAllNote(notesToUpdate = notesToUpdate)
}
