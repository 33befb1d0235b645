package net.selrario.weeklycalendar_notes.db;

import androidx.room.RoomDatabase;

/**
 * Room database for calendar notes. ValteFenDatabase_Impl supplies the DAO accessor.
 */
public abstract class ValteFenDatabase extends RoomDatabase {
    public abstract ValteFenDao valteFenDao();
}
