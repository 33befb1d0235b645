package app.notes.db;

import app.calendar.compat.MultiRoleHelper;

import A3.l_2;

import B3.g_2;

import n3.i;

import net.selrario.weeklycalendar_notes.model.ValteFen;

/**
 * Single-note writer; the same kind value means a different operation here than in
 * ValteFenBatchWriter.
 */
public final class ValteFenWriter implements l_2 {
    // 0 updates, 1 deletes, anything else inserts the note.
    public final int kind;
    public final ValteFenDaoImpl dao;
    public final ValteFen note;

    public ValteFenWriter(ValteFenDaoImpl dao, ValteFen note, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.note = note;
    }

    @Override
    public final Object h(Object o) {
        F0.a_2 connection = (F0.a_2) o;
        switch(this.kind) {
            case 0: {
                g_2.e(connection, "_connection");
                this.dao.__updateAdapterOfValteFen.executeSingle(connection, this.note);
                break;
            }
            case 1: {
                g_2.e(connection, "_connection");
                this.dao.__deleteAdapterOfValteFen.executeSingle(connection, this.note);
                break;
            }
            default: {
                g_2.e(connection, "_connection");
                MultiRoleHelper insertAdapter = this.dao.__insertAdapterOfValteFen;
                ValteFen entity = this.note;
                // A null note writes nothing and still returns i.a.
                if(entity != null) {
                    // INSERT OR REPLACE makes a note with an existing id replace that row instead
                    // of failing.
                    F0.c_2 statement = connection.I("INSERT OR REPLACE INTO `calendar_note_table` (`id`,`title`,`note_text`,`color_number`,`priority`,`status`,`progress_level`,`calendar_date`,`is_time_enabled`,`is_recurring`,`recurring_id`,`type`,`text_cursor_position`,`flag_list`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                    try {
                        insertAdapter.d(statement, entity);
                        // The statement runs once and is not reset, because it is closed right
                        // after.
                        statement.D();
                    }
                    catch(Throwable e) {
                        try {
                            throw e;
                        }
                        finally {
                            // Closes the statement on the failure path before the error
                            // propagates.
                            y3.a_2.a(statement, e);
                        }
                    }
                    y3.a_2.a(statement, null);
                }
                return i.a;
            }
        }
        return i.a;
    }
}
