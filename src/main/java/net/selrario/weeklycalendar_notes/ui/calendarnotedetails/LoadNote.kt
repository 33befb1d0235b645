package net.selrario.weeklycalendar_notes.ui.calendarnotedetails

import java.util.UUID

/**
 * Publishes the DAO's result for noteId to mutableNote as returned, with no mapping.
 */
suspend fun loadNote(
    viewModel: NoteDetailsViewModel,
    noteId: UUID,
) {
    val stateFlow = viewModel.mutableNote
    val note =
        viewModel.repository.database.calendarNoteDao()
            .getNote(noteId)
    viewModel.originalNote = note
    stateFlow.value = note
}
