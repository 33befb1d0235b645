package net.selrario.weeklycalendar_notes.db

import kotlinx.coroutines.flow.Flow
import net.selrario.weeklycalendar_notes.model.CalendarNote
import java.util.UUID

/**
 * Room's access to calendar_note_table. All but getAllNote suspend, so callers run them in a
 * coroutine.
 */
interface CalendarNoteDao {
    /**
     * Not suspending. The returned Flow delivers the notes when it is collected.
     */
    fun getAllNote(): Flow<List<CalendarNote>>

    suspend fun addNote(calendarNote: CalendarNote)

    suspend fun addAllNote(calendarNoteList: List<CalendarNote>)

    suspend fun updateNote(calendarNote: CalendarNote)

    suspend fun updateAllNote(notesToUpdate: List<CalendarNote>)

    suspend fun deleteNote(calendarNote: CalendarNote)

    suspend fun deleteNoteList(calendarNoteList: List<CalendarNote>)

    suspend fun deleteAllNote()

    suspend fun getNote(id: UUID): CalendarNote
}
