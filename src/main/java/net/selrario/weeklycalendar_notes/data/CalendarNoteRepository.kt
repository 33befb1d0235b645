package net.selrario.weeklycalendar_notes.data

import androidx.room.Room
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.selrario.weeklycalendar_notes.MainApplication
import net.selrario.weeklycalendar_notes.db.CalendarNoteDatabase
import net.selrario.weeklycalendar_notes.model.CalendarNote

/**
 * Use getInstance; the constructor is private and opens the Room database in init.
 */
class CalendarNoteRepository private constructor(application: MainApplication) {
    val database: CalendarNoteDatabase
    /**
     * Returns before the write runs, so callers see neither completion nor failure.
     */
    fun updateNote(calendarNote: CalendarNote) {
        GlobalScope.launch {
            database.calendarNoteDao().updateNote(calendarNote)
        }
    }

    fun addNote(calendarNote: CalendarNote) {
        GlobalScope.launch {
            database.calendarNoteDao().addNote(calendarNote)
         }
    }

    /**
     * Unlike update and add, this suspends until the delete finishes.
     */
    suspend fun deleteNote(calendarNote: CalendarNote) {
        database.calendarNoteDao().deleteNote(calendarNote)
    }

    companion object {
        @JvmField
        var instance: CalendarNoteRepository? = null

        /**
         * Builds the instance only on the first call, when application must be non-null.
         */
        fun getInstance(application: MainApplication? = null): CalendarNoteRepository? {
            if (instance == null)
                synchronized(CalendarNoteRepository::class.java) {
                    instance = CalendarNoteRepository(application!!)
                }
            return instance
        }

    }

    init {
        database =
            Room.databaseBuilder(
                application.applicationContext,
                CalendarNoteDatabase::class.java,
                "notes_database",
            ).build()
    }
}
