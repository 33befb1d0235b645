package net.selrario.weeklycalendar_notes.db

import kotlinx.coroutines.flow.Flow
import net.selrario.weeklycalendar_notes.model.CalendarNote
import java.util.UUID

/**
 * Each Object-returning method follows the Kotlin suspend convention. The Continuation is the last
 * argument, and the result may be a suspension marker rather than the value.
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
