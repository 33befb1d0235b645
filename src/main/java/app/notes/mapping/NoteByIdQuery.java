/*
 * Finds one note by id and turns its row into a CalendarNote. The static row mapper is shared with
 * AllNotesQuery, which calls it once per row when reading every note. invoke binds the id, steps
 * once, and then either maps that row or throws. The statement is closed in a finally block on
 * both paths.
 */
package app.notes.mapping;

import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.UUIDUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.calendar.compat.CalendarUtils;
import app.notes.db.CalendarNoteDaoImpl;

import com.google.gson.Gson;

import java.util.List;
import java.util.UUID;

import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function1;

import net.selrario.weeklycalendar_notes.db.BooleanListTypeToken;
import net.selrario.weeklycalendar_notes.model.CalendarTextCursorPosition;
import net.selrario.weeklycalendar_notes.model.CalendarNote;
import net.selrario.weeklycalendar_notes.model.CalendarNotePriority;
import net.selrario.weeklycalendar_notes.model.CalendarNoteStatus;
import net.selrario.weeklycalendar_notes.model.CalendarNoteType;

/**
 * The getNote block of the notes DAO (kind 2): the note with the given id, read from its row.
 */
public final class NoteByIdQuery implements Function1<SQLiteConnection, CalendarNote> {
    /**
     * Matched against the id column in the byte form from UUIDUtil.convertUUIDToByte, the same
     * form the writers bind.
     */
    public final UUID id;

    /** The caller passes a kind (always 2 here) and the DAO, which the read does not need. */
    public NoteByIdQuery(int kind, UUID id, CalendarNoteDaoImpl dao) {
        // kind is dropped as well, so invoke behaves the same whatever value is passed.
        this.id = id;
    }

    @Override
    public CalendarNote invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare("SELECT * FROM calendar_note_table WHERE id = ?");
        try {
            statement.bindBlob(1, UUIDUtil.convertUUIDToByte(id));
            // No row with this id is an error rather than a null result, so getNote callers get an
            // IllegalStateException for an id that is not stored.
            if (!statement.step()) {
                throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type CalendarNote.");
            }
            // id is the table's primary key, so at most one row matches and only the first step is
            // read.
            return read(statement);
        } finally {
            AutoCloseableKt.closeFinally(statement, null);
        }
    }

    /**
     * The note in the statement's current row: UUIDs from blobs, enums from their names, the date and
     * the flag list from JSON.
     */
    public static CalendarNote read(SQLiteStatement statement) {
        // Each column index is looked up by name, so the mapper does not depend on the column
        // order of SELECT *, and a missing column throws from getColumnIndexOrThrow.
        String flagListJson = statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "flag_list"));
        // Arguments follow CalendarNote's constructor order. The enum columns go through valueOf,
        // so stored text that names no current constant throws IllegalArgumentException. Any
        // nonzero integer reads as true, which matches the 1 or 0 the writers store, and
        // color_number and progress_level are narrowed to int.
        return new CalendarNote(
                UUIDUtil.convertByteToUUID(statement.getBlob(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id"))),
                statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title")),
                statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note_text")),
                (int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "color_number")),
                CalendarNotePriority.valueOf(statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "priority"))),
                CalendarNoteStatus.valueOf(statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status"))),
                (int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "progress_level")),
                CalendarUtils.parseCalendarDate(statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "calendar_date"))),
                statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_time_enabled")) != 0,
                statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_recurring")) != 0,
                UUIDUtil.convertByteToUUID(statement.getBlob(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "recurring_id"))),
                CalendarNoteType.valueOf(statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type"))),
                CalendarTextCursorPosition.valueOf(statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "text_cursor_position"))),
                (List<Boolean>) new Gson().fromJson(flagListJson, new BooleanListTypeToken()));
    }
}
