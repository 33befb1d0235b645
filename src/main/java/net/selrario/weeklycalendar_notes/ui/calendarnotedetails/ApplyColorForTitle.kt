package net.selrario.weeklycalendar_notes.ui.calendarnotedetails

import app.valtefen.actions.NoteFieldUpdateFunction
import com.google.android.gms.internal.measurement.y1_2
import databinding.CalendarNoteBinding
import kotlinx.coroutines.flow.first
import net.selrario.weeklycalendar_notes.data.ValteFenRepository

/**
 * Copies the colour of the stored same-titled note with the smallest y1_2.c value against the
 * current date. With no match the colour is 0.
 */
suspend fun applyColorForTitle(fragment: ValteFenFragment, title: String, binding:CalendarNoteBinding) {
    val repository = ValteFenRepository.instance
    if (repository != null) {

        // first() reads a single snapshot of the notes rather than continuing to collect.
        val notes = repository.database.valteFenDao().getAllNote().first()

        val currentNoteDate = fragment.viewModel.currentNote().calendarDate
        val maxColorNumber = notes.filter { note -> note.title == title }.minByOrNull { note ->
            y1_2.c(currentNoteDate, note.calendarDate)
        }?.colorNumber ?: 0

        fragment.viewModel.updateNote(NoteFieldUpdateFunction(maxColorNumber, 1,  binding))
        // Only a new note is rebound here. Update pages bind from viewModel.note.
        if(fragment.args.pageType == ValteFenDetailsPageType.NEW_NOTE) {
            with(fragment) {
                viewModel.currentNote().bindNote()
            }
        }
    }
    else throw IllegalStateException("NoteRepository must be initialized")
}
