/*
 * Implements the note DAO on Room. Each suspending write wraps a writer object with a kind code
 * and hands it to DBUtil.performSuspending, which supplies the connection that the writer runs on.
 * Single-note writes use CalendarNoteWriter and list writes use CalendarNoteBatchWriter, and both
 * reach the adapters held in this object's fields. getAllNote returns an observable Flow over
 * calendar_note_table, and getNote runs a one-off read by UUID.
 */
package app.notes.db;

import app.calendar.compat.MultiRoleHelper;

import kotlin.jvm.internal.Intrinsics;

import app.notes.coroutines.AllNotesQuery;

import app.notes.mapping.NoteByIdQuery;

import androidx.room.RoomDatabase;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;

import net.selrario.weeklycalendar_notes.db.CalendarNoteDao;
import net.selrario.weeklycalendar_notes.db.CalendarNoteDatabase_Impl;
import net.selrario.weeklycalendar_notes.model.CalendarNote;

import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;

/**
 * Writes call DBUtil.performSuspending with flags false, true, and getNote calls it with true,
 * false.
 */
public final class CalendarNoteDaoImpl implements CalendarNoteDao {
    /**
     * The database that every call runs against, passed to performSuspending and createFlow.
     */
    public final RoomDatabase __db;
    /**
     * The writer classes read these fields directly, so each field's role must stay as set in the
     * constructor.
     */
    public final CalendarNoteAdapter __deleteAdapterOfCalendarNote;
    public final MultiRoleHelper __insertAdapterOfCalendarNote;
    public final CalendarNoteAdapter __updateAdapterOfCalendarNote;

    public CalendarNoteDaoImpl(CalendarNoteDatabase_Impl __db) {
        super();
        Intrinsics.checkNotNullParameter(__db, "__db");
        this.__db = __db;
        // Each adapter's role is fixed here: the no-argument CalendarNoteAdapter deletes, and the
        // one given this DAO updates.
        this.__insertAdapterOfCalendarNote = new MultiRoleHelper(this);
        this.__deleteAdapterOfCalendarNote = new CalendarNoteAdapter();
        this.__updateAdapterOfCalendarNote = new CalendarNoteAdapter(this);
    }

    @Override  // net.selrario.weeklycalendar_notes.db.CalendarNoteDao
    public final Object addAllNote(List notes, Continuation continuation) {
        Object result = DBUtil.performSuspending(this.__db, false, true, new CalendarNoteBatchWriter(this, notes, 0), continuation);
        // The value COROUTINE_SUSPENDED is passed back unchanged so the caller can suspend. Any other
        // result is replaced with Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override  // net.selrario.weeklycalendar_notes.db.CalendarNoteDao
    public final Object addNote(CalendarNote note, Continuation continuation) {
        // Kind 2 is neither 0 nor 1, so CalendarNoteWriter takes its insert branch and overwrites
        // any row with the same id.
        Object result = DBUtil.performSuspending(this.__db, false, true, new CalendarNoteWriter(this, note, 2), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override  // net.selrario.weeklycalendar_notes.db.CalendarNoteDao
    public final Object deleteAllNote(Continuation continuation) {
        // Goes through AllNotesQuery rather than one of the adapters.
        Object result = DBUtil.performSuspending(this.__db, false, true, new AllNotesQuery(2), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override  // net.selrario.weeklycalendar_notes.db.CalendarNoteDao
    public final Object deleteNote(CalendarNote note, Continuation continuation) {
        // Kind 1 makes CalendarNoteWriter delete the row whose id matches this note's id.
        Object result = DBUtil.performSuspending(this.__db, false, true, new CalendarNoteWriter(this, note, 1), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override  // net.selrario.weeklycalendar_notes.db.CalendarNoteDao
    public final Object deleteNoteList(List notes, Continuation continuation) {
        // Kind 2 falls to the default branch of CalendarNoteBatchWriter, which deletes each
        // non-null note by id.
        Object result = DBUtil.performSuspending(this.__db, false, true, new CalendarNoteBatchWriter(this, notes, 2), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override  // net.selrario.weeklycalendar_notes.db.CalendarNoteDao
    public final Flow getAllNote() {
        AllNotesQuery query = new AllNotesQuery(this);
        RoomDatabase db = this.__db;
        String[] tableNames = new String[]{"calendar_note_table"};
        Intrinsics.checkNotNullParameter(db, "db");
        // The table name list tells Room which table's changes make the Flow run the query again.
        return FlowUtil.createFlow(db, false, Arrays.copyOf(tableNames, tableNames.length), query);
    }

    @Override  // net.selrario.weeklycalendar_notes.db.CalendarNoteDao
    public final Object getNote(UUID uuid, Continuation continuation) {
        // Returns the call result as is, since the read yields a value rather than Unit.
        return DBUtil.performSuspending(this.__db, true, false, new NoteByIdQuery(2, uuid, this), continuation);
    }

    @Override  // net.selrario.weeklycalendar_notes.db.CalendarNoteDao
    public final Object updateAllNote(List notes, Continuation continuation) {
        // Kind 1 sends the list to the update adapter's executeAll, which skips null notes and
        // updates each remaining note by id.
        Object result = DBUtil.performSuspending(this.__db, false, true, new CalendarNoteBatchWriter(this, notes, 1), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override  // net.selrario.weeklycalendar_notes.db.CalendarNoteDao
    public final Object updateNote(CalendarNote note, Continuation continuation) {
        // Kind 0 makes CalendarNoteWriter update by id, so a note whose id has no stored row
        // changes nothing.
        Object result = DBUtil.performSuspending(this.__db, false, true, new CalendarNoteWriter(this, note, 0), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
