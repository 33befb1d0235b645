/*
 * Runs one single-note write on the connection that DBUtil.performSuspending passes to invoke.
 * CalendarNoteDaoImpl uses kind 0 for updateNote, 1 for deleteNote and 2 for addNote. Update and
 * delete go through the DAO's CalendarNoteAdapter instances via executeSingle. Insert prepares its
 * own statement and binds it through the DAO's MultiRoleHelper. Each path that completes returns
 * Unit.
 */
package app.notes.db;

import app.calendar.compat.MultiRoleHelper;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import net.selrario.weeklycalendar_notes.model.CalendarNote;

public final class CalendarNoteWriter implements Function1 {
    // 0 updates, 1 deletes, anything else inserts the note.
    public final int kind;
    public final CalendarNoteDaoImpl dao;
    public final CalendarNote note;

    public CalendarNoteWriter(CalendarNoteDaoImpl dao, CalendarNote note, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.note = note;
    }

    @Override
    public final Object invoke(Object o) {
        SQLiteConnection connection = (SQLiteConnection) o;
        switch(this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // executeSingle does nothing for a null note, the same as the insert branch below.
                this.dao.__updateAdapterOfCalendarNote.executeSingle(connection, this.note);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(connection, "_connection");
                this.dao.__deleteAdapterOfCalendarNote.executeSingle(connection, this.note);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(connection, "_connection");
                MultiRoleHelper insertAdapter = this.dao.__insertAdapterOfCalendarNote;
                CalendarNote entity = this.note;
                // A null note writes nothing and still returns Unit.
                if(entity != null) {
                    // A note whose id is already stored replaces that row, so addNote also acts as
                    // an overwrite.
                    SQLiteStatement statement = connection.prepare("INSERT OR REPLACE INTO `calendar_note_table` (`id`,`title`,`note_text`,`color_number`,`priority`,`status`,`progress_level`,`calendar_date`,`is_time_enabled`,`is_recurring`,`recurring_id`,`type`,`text_cursor_position`,`flag_list`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                    try {
                        insertAdapter.bind(statement, entity);
                        // One step runs the insert, and no reset is needed because the statement
                        // is closed right after.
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
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
