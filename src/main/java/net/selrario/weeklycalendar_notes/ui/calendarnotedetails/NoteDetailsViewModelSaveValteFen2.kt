package net.selrario.weeklycalendar_notes.ui.calendarnotedetails

import app.calendar.DateUtils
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
                ValteFenDateUtils.toDate(
                    note,
                ).let { DateUtils.toCalendarDateOrDefault(it, 0, 0, 3, null) },
        )
    viewModel.repository.updateNote(valteFen)
}
