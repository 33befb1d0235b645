/*
 * Runs a single statement on the caller's connection and closes it in a finally block whether or
 * not it throws. The read path steps through every row and hands each one to NoteByIdQuery.read,
 * so rows map the same way as a lookup by id. The delete path returns Unit once its one step has
 * run.
 */
package app.notes.coroutines;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.notes.db.CalendarNoteDaoImpl;
import app.notes.mapping.NoteByIdQuery;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function1;

import net.selrario.weeklycalendar_notes.model.CalendarNote;

/**
 * Query blocks of the notes DAO, run on a connection: built with the DAO it reads every note (the
 * getAllNote flow), built with kind 2 it deletes every note.
 */
public final class AllNotesQuery implements Function1<SQLiteConnection, Object> {
    public final int kind;

    public AllNotesQuery(CalendarNoteDaoImpl dao) {
        // The DAO is not kept, and 0 matters only because it is not 2, which sends invoke down the
        // read path.
        this.kind = 0;
    }

    public AllNotesQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        // Only 2 selects the delete, and every other kind falls through to the read.
        if (kind == 2) {
            SQLiteStatement statement = connection.prepare("DELETE FROM calendar_note_table");
            try {
                statement.step();
            } finally {
                AutoCloseableKt.closeFinally(statement, null);
            }
            return Unit.INSTANCE;
        }
        SQLiteStatement statement = connection.prepare("SELECT * FROM calendar_note_table");
        try {
            List<CalendarNote> notes = new ArrayList<>();
            // An empty table gives an empty list, not null.
            while (statement.step()) {
                notes.add(NoteByIdQuery.read(statement));
            }
            return notes;
        } finally {
            AutoCloseableKt.closeFinally(statement, null);
        }
    }
}
