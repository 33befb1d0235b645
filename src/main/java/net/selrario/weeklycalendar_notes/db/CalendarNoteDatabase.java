/*
 * Room database whose only access point is the calendar note DAO.
 */
package net.selrario.weeklycalendar_notes.db;

import androidx.room.RoomDatabase;

public abstract class CalendarNoteDatabase extends RoomDatabase {
    public abstract CalendarNoteDao calendarNoteDao();
}
