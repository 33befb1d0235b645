/*
 * Checks that notes saved through the repository's Room database read back equal, field for field,
 * through a second database built on the file "notes_database". It then updates a note through the
 * second database and deletes one through the repository, and expects the first database to see
 * both changes. Each read blocks on the flow's first emission.
 */
package net.selrario.weeklycalendar_notes.data

import androidx.room.Room
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.selrario.weeklycalendar_notes.db.CalendarNoteDatabase
import net.selrario.weeklycalendar_notes.model.CalendarDate
import net.selrario.weeklycalendar_notes.model.CalendarNote
import net.selrario.weeklycalendar_notes.model.CalendarNotePriority
import net.selrario.weeklycalendar_notes.model.CalendarNoteStatus
import net.selrario.weeklycalendar_notes.model.CalendarNoteType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class StorageTest {
    @Test
    fun notesPersistAcrossDatabaseInstances() = runBlocking {
        net.selrario.weeklycalendar_notes.reopenRepository()
        // The !! throws a NullPointerException, failing the test, if no instance exists after
        // reopenRepository.
        val repository = CalendarNoteRepository.getInstance()!!
        // Every field is set, so the equality checks below cover them all and not only the
        // defaults.
        val first = CalendarNote(
            title = "Dentist", noteText = "Bring the card", colorNumber = 3,
            priority = CalendarNotePriority.HIGH, status = CalendarNoteStatus.IN_PROGRESS, progressLevel = 40,
            calendarDate = CalendarDate(2026, 12, 17, 9, 30), isTimeEnabled = true,
            isRecurring = true, recurringId = UUID.randomUUID(), type = CalendarNoteType.TASK,
            flagList = listOf(true, false, true),
        )
        val second = CalendarNote(title = "Shopping", calendarDate = CalendarDate(2026, 12, 18, 0, 0))
        repository.database.calendarNoteDao().addAllNote(listOf(first, second))

        val reopened = Room.databaseBuilder(RuntimeEnvironment.getApplication(), CalendarNoteDatabase::class.java, "notes_database").build()
        val dao = reopened.calendarNoteDao()
        // The check compares sets, so the order in which getAllNote lists the rows does not
        // matter.
        assertEquals(setOf(first, second), dao.getAllNote().first().toSet())
        assertEquals(first, dao.getNote(first.id))

        // The update goes through the second database and the delete through the repository, so
        // the final read checks both paths against the same file.
        dao.updateNote(first.copy(title = "Dentist at 10", status = CalendarNoteStatus.COMPLETED))
        repository.deleteNote(second)
        val left = repository.database.calendarNoteDao().getAllNote().first()
        assertEquals(listOf(first.copy(title = "Dentist at 10", status = CalendarNoteStatus.COMPLETED)), left)
        reopened.close()
    }
}
