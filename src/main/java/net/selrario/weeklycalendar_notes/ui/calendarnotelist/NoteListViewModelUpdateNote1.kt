package net.selrario.weeklycalendar_notes.ui.calendarnotelist

import net.selrario.weeklycalendar_notes.model.ValteFen

suspend fun updateNote1(
    viewModel: NoteListViewModel,
    note: ValteFen,
) {
    // Goes through the repository instead of calling the DAO directly.
    viewModel.repository.updateNote(note)
}
