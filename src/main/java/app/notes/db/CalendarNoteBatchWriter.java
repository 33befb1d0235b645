/*
 * Runs one batch write of a list of notes on the connection that DBUtil.performSuspending passes
 * to invoke. CalendarNoteDaoImpl builds it with kind 0 for addAllNote, 1 for updateAllNote and 2
 * for deleteNoteList. The update and delete paths go through the DAO's CalendarNoteAdapter
 * instances. The insert path prepares its own statement and binds each note through the DAO's
 * MultiRoleHelper.
 */
package app.notes.db;

import app.calendar.compat.MultiRoleHelper;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Unit;

public final class CalendarNoteBatchWriter implements Function1 {
    // 0 inserts, 1 updates, anything else deletes the notes.
    public final int kind;
    public final CalendarNoteDaoImpl dao;
    public final List notes;

    public CalendarNoteBatchWriter(CalendarNoteDaoImpl dao, List notes, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.notes = notes;
    }

    @Override
    public final Object invoke(Object o) {
        // The connection arrives as an Object, so anything else here fails the cast.
        SQLiteConnection connection = (SQLiteConnection) o;
        switch(this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(connection, "_connection");
                MultiRoleHelper insertAdapter = this.dao.__insertAdapterOfCalendarNote;
                Iterable noteList = this.notes;
                if(noteList != null) {
                    // INSERT OR REPLACE overwrites a stored row with the same id instead of
                    // failing on the primary key. The 14 placeholders follow the table's column
                    // order, and null notes in the list are skipped.
                    SQLiteStatement statement = connection.prepare("INSERT OR REPLACE INTO `calendar_note_table` (`id`,`title`,`note_text`,`color_number`,`priority`,`status`,`progress_level`,`calendar_date`,`is_time_enabled`,`is_recurring`,`recurring_id`,`type`,`text_cursor_position`,`flag_list`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                    try {
                        for(Object note : noteList) {
                            if(note != null) {
                                insertAdapter.bind(statement, note);
                                statement.step();
                                statement.reset();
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
                    AutoCloseableKt.closeFinally(statement, null);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(connection, "_connection");
                this.dao.__updateAdapterOfCalendarNote.executeAll(connection, this.notes);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(connection, "_connection");
                this.dao.__deleteAdapterOfCalendarNote.executeAll(connection, this.notes);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
