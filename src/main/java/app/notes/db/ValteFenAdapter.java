package app.notes.db;

import B3.g_2;

import e3.f_2;

import java.util.List;

import net.selrario.weeklycalendar_notes.model.CalendarDate;
import net.selrario.weeklycalendar_notes.model.ValteFen;
import net.selrario.weeklycalendar_notes.model.ValteFenPriority;
import net.selrario.weeklycalendar_notes.model.ValteFenStatus;
import net.selrario.weeklycalendar_notes.model.ValteFenType;
import net.selrario.weeklycalendar_notes.model.CalendarTextCursorPosition;

/**
 * Runs the delete or update statement for calendar notes. kind is fixed by the constructor used,
 * and the dao argument is not stored.
 */
public final class ValteFenAdapter {
    // 0 binds a delete statement, 1 an update statement.
    public final int kind;

    public ValteFenAdapter() {
        super();
        this.kind = 0;
    }

    public ValteFenAdapter(ValteFenDaoImpl dao) {
        super();
        this.kind = 1;
    }

    public final void bind(F0.c_2 statement, Object entity) {
        switch(this.kind) {
            case 0: {
                ValteFen note = (ValteFen)entity;
                g_2.e(statement, "statement");
                g_2.e(note, "entity");
                // The delete SQL has a single placeholder, the id in its WHERE clause.
                statement.e(1, C0.b_2.b(note.getId()));
                return;
            }
            default: {
                ValteFen note = (ValteFen)entity;
                g_2.e(statement, "statement");
                g_2.e(note, "entity");
                // Positions 1 to 14 follow the SET column order in the UPDATE SQL, and 15 is the
                // WHERE id. Reordering one without the other writes values into the wrong columns.
                statement.e(1, C0.b_2.b(note.getId()));
                // c and i take the value first and the index second, while e takes the index
                // first.
                statement.i(note.getTitle(), 2);
                statement.i(note.getNoteText(), 3);
                statement.c(note.getColorNumber(), 4);
                ValteFenPriority priority = note.getPriority();
                g_2.e(priority, "inputValue");
                // Enums are stored by constant name, so renaming a constant changes the text
                // written for it.
                statement.i(priority.name(), 5);
                ValteFenStatus status = note.getStatus();
                g_2.e(status, "inputValue");
                statement.i(status.name(), 6);
                statement.c(note.getProgressLevel(), 7);
                CalendarDate calendarDate = note.getCalendarDate();
                g_2.e(calendarDate, "calendarDate");
                // The calendar date and the flag list are stored as JSON text made by f_2.e.
                String calendarDateJson = new f_2().e(calendarDate);
                g_2.d(calendarDateJson, "toJson(...)");
                statement.i(calendarDateJson, 8);
                // Booleans are stored as 1 or 0 in INTEGER columns.
                statement.c((long)(note.isTimeEnabled() ? 1 : 0), 9);
                statement.c((long)(note.isRecurring() ? 1 : 0), 10);
                statement.e(11, C0.b_2.b(note.getRecurringId()));
                ValteFenType type = note.getType();
                g_2.e(type, "inputValue");
                statement.i(type.name(), 12);
                CalendarTextCursorPosition textCursorPosition = note.getTextCursorPosition();
                g_2.e(textCursorPosition, "inputValue");
                statement.i(textCursorPosition.name(), 13);
                List<Boolean> flagList = note.getFlagList();
                g_2.e(flagList, "list");
                String flagListJson = new f_2().e(flagList);
                g_2.d(flagListJson, "toJson(...)");
                statement.i(flagListJson, 14);
                // The id is bound twice, so SET id and WHERE id get the same value and the id
                // itself never changes.
                statement.e(15, C0.b_2.b(note.getId()));
                return;
            }
        }
    }

    public final String createSql() {
        switch(this.kind) {
            case 0: {
                return "DELETE FROM `calendar_note_table` WHERE `id` = ?";
            }
            default: {
                // UPDATE OR ABORT aborts the statement on a constraint conflict. An id with no
                // matching row changes nothing.
                return "UPDATE OR ABORT `calendar_note_table` SET `id` = ?,`title` = ?,`note_text` = ?,`color_number` = ?,`priority` = ?,`status` = ?,`progress_level` = ?,`calendar_date` = ?,`is_time_enabled` = ?,`is_recurring` = ?,`recurring_id` = ?,`type` = ?,`text_cursor_position` = ?,`flag_list` = ? WHERE `id` = ?";
            }
        }
    }

    /**
     * A null iterable does nothing and null entries are skipped. One prepared statement is reused,
     * with reset between rows.
     */
    public final void executeAll(F0.a_2 connection, Iterable entities) {
        g_2.e(connection, "connection");
        if(entities == null) {
            return;
        }

        F0.c_2 statement = connection.I(this.createSql());
        try {
            for(Object entity : entities) {
                if(entity != null) {
                    this.bind(statement, entity);
                    statement.D();
                    statement.reset();
                    // Called after each row here, but executeSingle calls it only once, after
                    // closing the statement.
                    C0.b_2.d(connection);
                }
            }
        }
        catch(Throwable e) {
            try {
                throw e;
            }
            finally {
                y3.a_2.a(statement, e);
            }
        }

        y3.a_2.a(statement, null);
    }

    public final void executeSingle(F0.a_2 connection, Object entity) {
        g_2.e(connection, "connection");
        if(entity == null) {
            return;
        }

        F0.c_2 statement = connection.I(this.createSql());
        try {
            this.bind(statement, entity);
            statement.D();
        }
        catch(Throwable e) {
            try {
                throw e;
            }
            finally {
                y3.a_2.a(statement, e);
            }
        }

        y3.a_2.a(statement, null);
        // Reached only when the statement ran and closed without error.
        C0.b_2.d(connection);
    }
}
