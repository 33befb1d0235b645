/*
 * Copies every list the DAO's all-notes flow emits into viewModel.notes, suspending for as long as
 * the flow keeps emitting.
 */
package net.selrario.weeklycalendar_notes.ui.calendarnotelist

suspend fun loadAllNotes(viewModel: NoteListViewModel) {
    viewModel.repository.database
        .calendarNoteDao().getAllNote().collect { notes ->
            viewModel.notes.value = notes
        }
}
