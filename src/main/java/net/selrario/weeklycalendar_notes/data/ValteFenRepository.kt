package net.selrario.weeklycalendar_notes.data

import androidx.room.Room
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.selrario.weeklycalendar_notes.MainApplication
import net.selrario.weeklycalendar_notes.db.ValteFenDatabase
import net.selrario.weeklycalendar_notes.model.ValteFen

/**
 * Use getInstance; the constructor is private and opens the Room database in init.
 */
class ValteFenRepository private constructor(application: MainApplication) {
    val database: ValteFenDatabase
    /**
     * Returns before the write runs, so callers see neither completion nor failure.
     */
    fun updateNote(valteFen: ValteFen) {
        GlobalScope.launch {
            database.valteFenDao().updateNote(valteFen)
        }
    }

    fun addNote(valteFen: ValteFen) {
        GlobalScope.launch {
            database.valteFenDao().addNote(valteFen)
         }
    }

    /**
     * Unlike update and add, this suspends until the delete finishes.
     */
    suspend fun deleteNote(valteFen: ValteFen) {
        database.valteFenDao().deleteNote(valteFen)
    }

    companion object {
        @JvmField
        var instance: ValteFenRepository? = null

        /**
         * Builds the instance only on the first call, when application must be non-null.
         */
        fun getInstance(application: MainApplication? = null): ValteFenRepository? {
            if (instance == null)
                synchronized(ValteFenRepository::class.java) {
                    instance = ValteFenRepository(application!!)
                }
            return instance
        }

    }

    init {
        database =
            Room.databaseBuilder(
                application.applicationContext,
                ValteFenDatabase::class.java,
                "notes_database",
            ).build()
    }
}
