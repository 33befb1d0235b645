/*
 * Binds a calendar note to a prepared SQLite statement and runs it, either as a delete by id or as
 * a full-row update by id, with the choice fixed by kind when the object is built. createSql gives
 * the SQL text and bind fills its placeholders in the same order. executeAll and executeSingle
 * prepare that SQL on the given connection, bind each note, step it and close the statement. The
 * columns follow the calendar_note_table layout created in CalendarNoteOpenDelegate.
 */
package app.notes.db;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.UUIDUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.google.gson.Gson;

import kotlin.jdk7.AutoCloseableKt;

import java.util.List;

import net.selrario.weeklycalendar_notes.model.CalendarDate;
import net.selrario.weeklycalendar_notes.model.CalendarNote;
import net.selrario.weeklycalendar_notes.model.CalendarNotePriority;
import net.selrario.weeklycalendar_notes.model.CalendarNoteStatus;
import net.selrario.weeklycalendar_notes.model.CalendarNoteType;
import net.selrario.weeklycalendar_notes.model.CalendarTextCursorPosition;

public final class CalendarNoteAdapter {
    // 0 binds a delete statement, 1 an update statement.
    public final int kind;

    /**
     * The no-argument constructor is the only way to get kind 0, the delete form that
     * CalendarNoteDaoImpl keeps.
     */
    public CalendarNoteAdapter() {
        super();
        this.kind = 0;
    }

    /**
     * Gives kind 1, the update form; CalendarNoteDaoImpl passes itself here.
     */
    public CalendarNoteAdapter(CalendarNoteDaoImpl dao) {
        super();
        this.kind = 1;
    }

    /**
     * Placeholder positions are 1-based and must follow the column order of createSql for the same
     * kind. entity must be a CalendarNote, or the cast throws ClassCastException.
     */
    public final void bind(SQLiteStatement statement, Object entity) {
        switch(this.kind) {
            case 0: {
                CalendarNote note = (CalendarNote)entity;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(note, "entity");
                // The delete SQL has a single placeholder, the id, stored as a BLOB made from the
                // UUID's bytes.
                statement.bindBlob(1, UUIDUtil.convertUUIDToByte(note.getId()));
                return;
            }
            // Any kind other than 0 binds the update form: positions 1 to 14 are the SET values
            // and 15 is the WHERE id.
            default: {
                CalendarNote note = (CalendarNote)entity;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(note, "entity");
                statement.bindBlob(1, UUIDUtil.convertUUIDToByte(note.getId()));
                statement.bindText(2, note.getTitle());
                statement.bindText(3, note.getNoteText());
                statement.bindLong(4, note.getColorNumber());
                CalendarNotePriority priority = note.getPriority();
                Intrinsics.checkNotNullParameter(priority, "inputValue");
                // Enums are stored as their constant names, so a HIGH priority binds the text
                // "HIGH"; renaming a constant changes what is written.
                statement.bindText(5, priority.name());
                CalendarNoteStatus status = note.getStatus();
                Intrinsics.checkNotNullParameter(status, "inputValue");
                statement.bindText(6, status.name());
                statement.bindLong(7, note.getProgressLevel());
                CalendarDate calendarDate = note.getCalendarDate();
                Intrinsics.checkNotNullParameter(calendarDate, "calendarDate");
                // The calendar date and the flag list are stored as JSON text made by Gson.
                String calendarDateJson = new Gson().toJson(calendarDate);
                Intrinsics.checkNotNullExpressionValue(calendarDateJson, "toJson(...)");
                statement.bindText(8, calendarDateJson);
                // Booleans become INTEGER 1 or 0, so a note with time enabled that is not
                // recurring binds 1 at 9 and 0 at 10.
                statement.bindLong(9, (long)(note.isTimeEnabled() ? 1 : 0));
                statement.bindLong(10, (long)(note.isRecurring() ? 1 : 0));
                statement.bindBlob(11, UUIDUtil.convertUUIDToByte(note.getRecurringId()));
                CalendarNoteType type = note.getType();
                Intrinsics.checkNotNullParameter(type, "inputValue");
                statement.bindText(12, type.name());
                CalendarTextCursorPosition textCursorPosition = note.getTextCursorPosition();
                Intrinsics.checkNotNullParameter(textCursorPosition, "inputValue");
                statement.bindText(13, textCursorPosition.name());
                List<Boolean> flagList = note.getFlagList();
                Intrinsics.checkNotNullParameter(flagList, "list");
                String flagListJson = new Gson().toJson(flagList);
                Intrinsics.checkNotNullExpressionValue(flagListJson, "toJson(...)");
                statement.bindText(14, flagListJson);
                // The WHERE id is the same id bound at 1, so SET id rewrites it unchanged; if no
                // row has that id, the update changes nothing and raises no error.
                statement.bindBlob(15, UUIDUtil.convertUUIDToByte(note.getId()));
                return;
            }
        }
    }

    /**
     * The placeholder count is 1 for delete and 15 for update, which matches what bind fills.
     */
    public final String createSql() {
        switch(this.kind) {
            case 0: {
                return "DELETE FROM `calendar_note_table` WHERE `id` = ?";
            }
            default: {
                return "UPDATE OR ABORT `calendar_note_table` SET `id` = ?,`title` = ?,`note_text` = ?,`color_number` = ?,`priority` = ?,`status` = ?,`progress_level` = ?,`calendar_date` = ?,`is_time_enabled` = ?,`is_recurring` = ?,`recurring_id` = ?,`type` = ?,`text_cursor_position` = ?,`flag_list` = ? WHERE `id` = ?";
            }
        }
    }

    /**
     * Prepares the SQL once and reuses it for every note, and reset after each step lets the same
     * statement run again with the next note's values. A null Iterable prepares nothing, and null
     * elements are skipped.
     */
    public final void executeAll(SQLiteConnection connection, Iterable entities) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        if(entities == null) {
            return;
        }

        SQLiteStatement statement = connection.prepare(this.createSql());
        try {
            for(Object entity : entities) {
                if(entity != null) {
                    this.bind(statement, entity);
                    statement.step();
                    statement.reset();
                    SQLiteConnectionUtil.getTotalChangedRows(connection);
                }
            }
        }
        catch(Throwable e) {
            try {
                throw e;
            }
            finally {
                AutoCloseableKt.closeFinally(statement, e);
            }
        }

        // Reached only after the whole loop finished; it closes the statement with no error.
        AutoCloseableKt.closeFinally(statement, null);
    }

    /**
     * Works like executeAll for one note, without reset because the statement is closed after its
     * single step; a null note prepares nothing.
     */
    public final void executeSingle(SQLiteConnection connection, Object entity) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        if(entity == null) {
            return;
        }

        SQLiteStatement statement = connection.prepare(this.createSql());
        try {
            this.bind(statement, entity);
            statement.step();
        }
        catch(Throwable e) {
            try {
                throw e;
            }
            finally {
                AutoCloseableKt.closeFinally(statement, e);
            }
        }

        AutoCloseableKt.closeFinally(statement, null);
        SQLiteConnectionUtil.getTotalChangedRows(connection);
    }
}
