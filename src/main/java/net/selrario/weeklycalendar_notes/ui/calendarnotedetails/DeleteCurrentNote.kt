/*
 * Deletes the view model's note through its repository, doing nothing when that value is null.
 */
package net.selrario.weeklycalendar_notes.ui.calendarnotedetails

suspend fun deleteCurrentNote(fragment: CalendarNoteFragment) {

    val note = fragment.viewModel.note.value

    note?.let {
        fragment.viewModel.repository.deleteNote(it)
    }
}
