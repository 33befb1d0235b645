package app.notes.db;

import app.calendar.compat.MultiRoleHelper;

import B3.g_2;

import app.notes.coroutines.NoteLambdas;

import app.notes.mapping.NoteMapper;

import androidx.room.RoomDatabase;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;

import net.selrario.weeklycalendar_notes.db.ValteFenDao;
import net.selrario.weeklycalendar_notes.db.ValteFenDatabase_Impl;
import net.selrario.weeklycalendar_notes.model.ValteFen;

import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;

/**
 * Writes call DBUtil.performSuspending with flags false, true, and getNote calls it with true,
 * false.
 */
public final class ValteFenDaoImpl implements ValteFenDao {
    public final RoomDatabase __db;
    public final ValteFenAdapter __deleteAdapterOfValteFen;
    public final MultiRoleHelper __insertAdapterOfValteFen;
    public final ValteFenAdapter __updateAdapterOfValteFen;

    public ValteFenDaoImpl(ValteFenDatabase_Impl __db) {
        super();
        g_2.e(__db, "__db");
        this.__db = __db;
        // The insert adapter is given this DAO. The delete and update adapters differ only by
        // which constructor is used.
        this.__insertAdapterOfValteFen = new MultiRoleHelper(this);
        this.__deleteAdapterOfValteFen = new ValteFenAdapter();
        this.__updateAdapterOfValteFen = new ValteFenAdapter(this);
    }

    @Override  // net.selrario.weeklycalendar_notes.db.ValteFenDao
    public final Object addAllNote(List notes, Continuation continuation) {
        Object result = DBUtil.performSuspending(this.__db, false, true, new ValteFenBatchWriter(this, notes, 0), continuation);
        // The value COROUTINE_SUSPENDED is passed back unchanged so the caller can suspend. Any other
        // result is replaced with Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override  // net.selrario.weeklycalendar_notes.db.ValteFenDao
    public final Object addNote(ValteFen note, Continuation continuation) {
        // kind 2 inserts on ValteFenWriter, yet the same 2 deletes on ValteFenBatchWriter
        // below.
        Object result = DBUtil.performSuspending(this.__db, false, true, new ValteFenWriter(this, note, 2), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override  // net.selrario.weeklycalendar_notes.db.ValteFenDao
    public final Object deleteAllNote(Continuation continuation) {
        // Goes through NoteLambdas rather than one of the adapters.
        Object result = DBUtil.performSuspending(this.__db, false, true, new NoteLambdas(2), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override  // net.selrario.weeklycalendar_notes.db.ValteFenDao
    public final Object deleteNote(ValteFen note, Continuation continuation) {
        Object result = DBUtil.performSuspending(this.__db, false, true, new ValteFenWriter(this, note, 1), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override  // net.selrario.weeklycalendar_notes.db.ValteFenDao
    public final Object deleteNoteList(List notes, Continuation continuation) {
        Object result = DBUtil.performSuspending(this.__db, false, true, new ValteFenBatchWriter(this, notes, 2), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override  // net.selrario.weeklycalendar_notes.db.ValteFenDao
    public final Flow getAllNote() {
        NoteLambdas query = new NoteLambdas(this);
        RoomDatabase db = this.__db;
        String[] tableNames = new String[]{"calendar_note_table"};
        g_2.e(db, "db");
        // The flow is tied to the invalidation tracker for the listed table names. A query that
        // also read other tables would need them added here.
        return FlowUtil.createFlow(db, false, Arrays.copyOf(tableNames, tableNames.length), query);
    }

    @Override  // net.selrario.weeklycalendar_notes.db.ValteFenDao
    public final Object getNote(UUID uuid, Continuation continuation) {
        // Returns the call result as is, since the read yields a value rather than Unit.
        return DBUtil.performSuspending(this.__db, true, false, new NoteMapper(2, uuid, this), continuation);
    }

    @Override  // net.selrario.weeklycalendar_notes.db.ValteFenDao
    public final Object updateAllNote(List notes, Continuation continuation) {
        Object result = DBUtil.performSuspending(this.__db, false, true, new ValteFenBatchWriter(this, notes, 1), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override  // net.selrario.weeklycalendar_notes.db.ValteFenDao
    public final Object updateNote(ValteFen note, Continuation continuation) {
        Object result = DBUtil.performSuspending(this.__db, false, true, new ValteFenWriter(this, note, 0), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
