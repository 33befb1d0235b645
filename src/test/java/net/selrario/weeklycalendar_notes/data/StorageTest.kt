package net.selrario.weeklycalendar_notes.data

import androidx.room.Room
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.selrario.weeklycalendar_notes.db.ValteFenDatabase
import net.selrario.weeklycalendar_notes.model.CalendarDate
import net.selrario.weeklycalendar_notes.model.ValteFen
import net.selrario.weeklycalendar_notes.model.ValteFenPriority
import net.selrario.weeklycalendar_notes.model.ValteFenStatus
import net.selrario.weeklycalendar_notes.model.ValteFenType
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
        val repository = ValteFenRepository.getInstance()!!
        val first = ValteFen(
            title = "Dentist", noteText = "Bring the card", colorNumber = 3,
            priority = ValteFenPriority.HIGH, status = ValteFenStatus.IN_PROGRESS, progressLevel = 40,
            calendarDate = CalendarDate(2026, 12, 17, 9, 30), isTimeEnabled = true,
            isRecurring = true, recurringId = UUID.randomUUID(), type = ValteFenType.TASK,
            flagList = listOf(true, false, true),
        )
        val second = ValteFen(title = "Shopping", calendarDate = CalendarDate(2026, 12, 18, 0, 0))
        repository.database.valteFenDao().addAllNote(listOf(first, second))

        val reopened = Room.databaseBuilder(RuntimeEnvironment.getApplication(), ValteFenDatabase::class.java, "notes_database").build()
        val dao = reopened.valteFenDao()
        assertEquals(setOf(first, second), dao.getAllNote().first().toSet())
        assertEquals(first, dao.getNote(first.id))

        dao.updateNote(first.copy(title = "Dentist at 10", status = ValteFenStatus.COMPLETED))
        repository.deleteNote(second)
        val left = repository.database.valteFenDao().getAllNote().first()
        assertEquals(listOf(first.copy(title = "Dentist at 10", status = ValteFenStatus.COMPLETED)), left)
        reopened.close()
    }
}
