/*
 * Gives Room the hooks that create, drop, open and check the single calendar_note_table at schema
 * version 1. createAllTables builds the table and records the identity hash. onOpen starts change
 * tracking, and onPreMigrate clears full-text sync triggers. onValidateSchema compares the table
 * on disk with the layout built in code and returns false with both layouts in its message when
 * they differ.
 */
package app.notes.db;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import net.selrario.weeklycalendar_notes.db.CalendarNoteDatabase_Impl;

public final class CalendarNoteOpenDelegate extends RoomOpenDelegate {
    public final CalendarNoteDatabase_Impl database;

    public CalendarNoteOpenDelegate(CalendarNoteDatabase_Impl database) {
        // Version 1 is the schema version, and the first hash must equal the one written into
        // room_master_table in createAllTables.
        super(1, "79d460b7dfb8e342eb04c436d3cfdc04", "3a329b7c0eedf59f64fee54a906811e1");
        this.database = database;
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Columns and types must match the expected table in onValidateSchema, the INSERT and UPDATE SQL, and the
        // bind positions.
        String createNoteTableSql = "CREATE TABLE IF NOT EXISTS `calendar_note_table` (`id` BLOB NOT NULL, `title` TEXT NOT NULL, `note_text` TEXT NOT NULL, `color_number` INTEGER NOT NULL, `priority` TEXT NOT NULL, `status` TEXT NOT NULL, `progress_level` INTEGER NOT NULL, `calendar_date` TEXT NOT NULL, `is_time_enabled` INTEGER NOT NULL, `is_recurring` INTEGER NOT NULL, `recurring_id` BLOB NOT NULL, `type` TEXT NOT NULL, `text_cursor_position` TEXT NOT NULL, `flag_list` TEXT NOT NULL, PRIMARY KEY(`id`))";
        // IF NOT EXISTS leaves an existing table untouched, so a table with an older layout is not
        // changed here; onValidateSchema reports it instead.
        SQLite.execSQL(connection, createNoteTableSql);
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The primary key 42 together with INSERT OR REPLACE keeps a single hash row however often
        // this runs.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \'79d460b7dfb8e342eb04c436d3cfdc04\')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Drops only the note table; room_master_table is left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `calendar_note_table`");
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Starts Room's invalidation tracking on this connection so that observable queries on
        // tracked tables learn of writes.
        this.database.initInvalidationTracker(connection);
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Removes Room's full-text sync triggers before a migration alters tables.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        Map columns = new LinkedHashMap();
        // The arguments are name, declared type, not null, primary key position, default value and
        // a last value of 1 shared by every column. id is the only column with key position 1,
        // which matches PRIMARY KEY(`id`).
        columns.put("id", new TableInfo.Column("id", "BLOB", true, 1, null, 1));
        columns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        columns.put("note_text", new TableInfo.Column("note_text", "TEXT", true, 0, null, 1));
        columns.put("color_number", new TableInfo.Column("color_number", "INTEGER", true, 0, null, 1));
        columns.put("priority", new TableInfo.Column("priority", "TEXT", true, 0, null, 1));
        columns.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        columns.put("progress_level", new TableInfo.Column("progress_level", "INTEGER", true, 0, null, 1));
        columns.put("calendar_date", new TableInfo.Column("calendar_date", "TEXT", true, 0, null, 1));
        columns.put("is_time_enabled", new TableInfo.Column("is_time_enabled", "INTEGER", true, 0, null, 1));
        columns.put("is_recurring", new TableInfo.Column("is_recurring", "INTEGER", true, 0, null, 1));
        columns.put("recurring_id", new TableInfo.Column("recurring_id", "BLOB", true, 0, null, 1));
        columns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        columns.put("text_cursor_position", new TableInfo.Column("text_cursor_position", "TEXT", true, 0, null, 1));
        columns.put("flag_list", new TableInfo.Column("flag_list", "TEXT", true, 0, null, 1));
        // The expected table declares no foreign keys and no indices.
        LinkedHashSet foreignKeys = new LinkedHashSet();
        LinkedHashSet indices = new LinkedHashSet();
        TableInfo expected = new TableInfo("calendar_note_table", columns, foreignKeys, indices);
        TableInfo existing = TableInfo.read(connection, "calendar_note_table");
        // TableInfo.read describes the table as stored. When the two descriptions are not equal,
        // the message prints both so that the mismatch can be seen.
        if(!expected.equals(existing)) {
            return new RoomOpenDelegate.ValidationResult(false, "calendar_note_table(net.selrario.weeklycalendar_notes.model.CalendarNote).\n" + " Expected:\n" + expected + "\n" + " Found:\n" + existing);
        }

        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
