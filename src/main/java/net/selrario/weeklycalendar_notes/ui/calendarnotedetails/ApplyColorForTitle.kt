/*
 * Reads one snapshot of all stored notes, picks a colour from it and passes it to the view model
 * as a field update; new-note pages then rebind their views.
 */
package net.selrario.weeklycalendar_notes.ui.calendarnotedetails

import app.valtefen.actions.NoteFieldUpdateFunction
import app.recurrence.CalendarNoteDateUtils
import net.selrario.weeklycalendar_notes.databinding.CalendarNoteBinding
import kotlinx.coroutines.flow.first
import net.selrario.weeklycalendar_notes.data.CalendarNoteRepository

/**
 * Copies the colour of the stored same-titled note dated closest to the current note's date. With no match the colour is 0.
 */
suspend fun applyColorForTitle(fragment: CalendarNoteFragment, title: String, binding:CalendarNoteBinding) {
    val repository = CalendarNoteRepository.instance
    // A null repository instance ends in the IllegalStateException below instead of a silent skip.
    if (repository != null) {

        // first() suspends until the flow emits, then stops collecting.
        val notes = repository.database.calendarNoteDao().getAllNote().first()

        val currentNoteDate = CalendarNoteDateUtils.toDate(fragment.viewModel.currentNote()).time
        // The distance is the absolute millisecond gap, so a note two days earlier beats one three
        // days later.
        val closestColorNumber = notes.filter { note -> note.title == title }.minByOrNull { note ->
            Math.abs(currentNoteDate - CalendarNoteDateUtils.toDate(note).time)
        }?.colorNumber ?: 0

        fragment.viewModel.updateNote(NoteFieldUpdateFunction(closestColorNumber, 1,  binding))
        // Other page types get only the view-model update, with no rebind here.
        if(fragment.args.pageType == CalendarNoteDetailsPageType.NEW_NOTE) {
            with(fragment) {
                viewModel.currentNote().bindNote()
            }
        }
    }
    else throw IllegalStateException("NoteRepository must be initialized")
}
