package app.notes.db;

import B3.g_2;

import C0.f_2;
import C0.i;
import C0.j_2;

import androidx.room.w_2;
import androidx.room.x_2;

import com.google.android.gms.internal.measurement.y1_2;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import net.selrario.weeklycalendar_notes.db.ValteFenDatabase_Impl;

/**
 * Creates, drops and checks the calendar_note_table schema for the database at version 1.
 */
public final class ValteFenOpenDelegate extends x_2 {
    public final ValteFenDatabase_Impl database;

    public ValteFenOpenDelegate(ValteFenDatabase_Impl database) {
        // The first hash must be the same string written into room_master_table when the tables
        // are created.
        super(1, "79d460b7dfb8e342eb04c436d3cfdc04", "3a146186abb68825237729038d7ef721");
        this.database = database;
    }

    @Override  // androidx.room.x_2
    public final void a(F0.a_2 connection) {
        g_2.e(connection, "connection");
        // Columns and types must match the expected table in g, the INSERT and UPDATE SQL, and the
        // bind positions.
        String createNoteTableSql = "CREATE TABLE IF NOT EXISTS `calendar_note_table` (`id` BLOB NOT NULL, `title` TEXT NOT NULL, `note_text` TEXT NOT NULL, `color_number` INTEGER NOT NULL, `priority` TEXT NOT NULL, `status` TEXT NOT NULL, `progress_level` INTEGER NOT NULL, `calendar_date` TEXT NOT NULL, `is_time_enabled` INTEGER NOT NULL, `is_recurring` INTEGER NOT NULL, `recurring_id` BLOB NOT NULL, `type` TEXT NOT NULL, `text_cursor_position` TEXT NOT NULL, `flag_list` TEXT NOT NULL, PRIMARY KEY(`id`))";
        y1_2.g(connection, createNoteTableSql);
        y1_2.g(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash, which must stay equal to the first hash given to super.
        y1_2.g(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \'79d460b7dfb8e342eb04c436d3cfdc04\')");
    }

    @Override  // androidx.room.x_2
    public final void b(F0.a_2 connection) {
        g_2.e(connection, "connection");
        // Drops only the notes table, and every stored note goes with it.
        y1_2.g(connection, "DROP TABLE IF EXISTS `calendar_note_table`");
    }

    @Override  // androidx.room.x_2
    public final void c(F0.a_2 connection) {
        g_2.e(connection, "connection");
    }

    @Override  // androidx.room.x_2
    public final void d(F0.a_2 connection) {
        g_2.e(connection, "connection");
        // Hooks up the invalidation tracker that getAllNote depends on to this connection.
        this.database.internalInitInvalidationTracker(connection);
    }

    @Override  // androidx.room.x_2
    public final void e(F0.a_2 connection) {
        g_2.e(connection, "connection");
    }

    @Override  // androidx.room.x_2
    public final void f(F0.a_2 connection) {
        g_2.e(connection, "connection");
        androidx.room.util.a_2.a(connection);
    }

    @Override  // androidx.room.x_2
    public final w_2 g(F0.a_2 connection) {
        g_2.e(connection, "connection");
        Map columns = new LinkedHashMap();
        // id is the only column with 1 in the fourth argument, matching its place as the sole
        // primary key column.
        columns.put("id", new f_2("id", "BLOB", true, 1, null, 1));
        columns.put("title", new f_2("title", "TEXT", true, 0, null, 1));
        columns.put("note_text", new f_2("note_text", "TEXT", true, 0, null, 1));
        columns.put("color_number", new f_2("color_number", "INTEGER", true, 0, null, 1));
        columns.put("priority", new f_2("priority", "TEXT", true, 0, null, 1));
        columns.put("status", new f_2("status", "TEXT", true, 0, null, 1));
        columns.put("progress_level", new f_2("progress_level", "INTEGER", true, 0, null, 1));
        columns.put("calendar_date", new f_2("calendar_date", "TEXT", true, 0, null, 1));
        columns.put("is_time_enabled", new f_2("is_time_enabled", "INTEGER", true, 0, null, 1));
        columns.put("is_recurring", new f_2("is_recurring", "INTEGER", true, 0, null, 1));
        columns.put("recurring_id", new f_2("recurring_id", "BLOB", true, 0, null, 1));
        columns.put("type", new f_2("type", "TEXT", true, 0, null, 1));
        columns.put("text_cursor_position", new f_2("text_cursor_position", "TEXT", true, 0, null, 1));
        columns.put("flag_list", new f_2("flag_list", "TEXT", true, 0, null, 1));
        // No foreign keys or indices are expected, so adding any to the table would make the
        // comparison fail.
        LinkedHashSet foreignKeys = new LinkedHashSet();
        LinkedHashSet indices = new LinkedHashSet();
        i expected = new i("calendar_note_table", columns, foreignKeys, indices);
        i existing = C0.e_2.g(connection, "calendar_note_table");
        // On a mismatch the result is false, with a message holding the expected and found table.
        // A match gives null and true.
        if(!j_2.f(expected, existing)) {
            return new w_2("calendar_note_table(net.selrario.weeklycalendar_notes.model.ValteFen).\n" + " Expected:\n" + expected + "\n" + " Found:\n" + existing, false);
        }

        return new w_2(null, true);
    }
}
