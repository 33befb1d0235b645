package net.selrario.weeklycalendar_notes.db

import kotlinx.coroutines.flow.Flow
import net.selrario.weeklycalendar_notes.model.ValteFen
import java.util.UUID

/**
 * Each Object-returning method follows the Kotlin suspend convention. The Continuation is the last
 * argument, and the result may be a suspension marker rather than the value.
 */
interface ValteFenDao {
    /**
     * Not suspending. The returned Flow delivers the notes when it is collected.
     */
    fun getAllNote(): Flow<List<ValteFen>>

    suspend fun addNote(valteFen: ValteFen)

    suspend fun addAllNote(valteFenList: List<ValteFen>)

    suspend fun updateNote(valteFen: ValteFen)

    suspend fun updateAllNote(notesToUpdate: List<ValteFen>)

    suspend fun deleteNote(valteFen: ValteFen)

    suspend fun deleteNoteList(valteFenList: List<ValteFen>)

    suspend fun deleteAllNote()

    suspend fun getNote(id: UUID): ValteFen
}
