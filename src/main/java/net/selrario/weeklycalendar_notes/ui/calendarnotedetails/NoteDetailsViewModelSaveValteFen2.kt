package net.selrario.weeklycalendar_notes.ui.calendarnotedetails

import datetime.toCalendarDateOrDefault
import app.recurrence.ValteFenDateUtils

suspend fun saveValteFenUpdate(viewModel: NoteDetailsViewModel) {
    // Same trimming and date recompute as the add path, but saved as an update via the repository;
    // throws without a current note.
    val note = viewModel.currentNote()!!
    val valteFen =
        note.copy(
            title =
                note.title
                    .trim(),
            calendarDate =
                ValteFenDateUtils.getDate(
                    note,
                ).toCalendarDateOrDefault(),
        )
    viewModel.repository.updateNote(valteFen)
}
