/*
 * Concrete Room database for calendar notes. The DAO is built lazily on first request and then
 * reused. Room asks this class for the open delegate that sets up the schema and for an
 * invalidation tracker watching calendar_note_table. It also asks for the lists of auto migrations
 * and required converters, which are all empty apart from one DAO entry.
 */
package net.selrario.weeklycalendar_notes.db;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import app.notes.db.CalendarNoteDaoImpl;

import app.notes.db.CalendarNoteOpenDelegate;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;

public final class CalendarNoteDatabase_Impl extends CalendarNoteDatabase {
    /**
     * Kotlin's lazy defaults to synchronized initialization, so concurrent first calls still share
     * one DAO instance.
     */
    private final Lazy _calendarNoteDao = LazyKt.lazy(() -> createCalendarNoteDao(this));

    private static final CalendarNoteDaoImpl _calendarNoteDao$lambda$0(CalendarNoteDatabase_Impl this$0) {
        return new CalendarNoteDaoImpl(this$0);
    }

    @Override
    public RoomOpenDelegate createOpenDelegate() {
        return new CalendarNoteOpenDelegate(this);
    }

    @Override
    public CalendarNoteDao calendarNoteDao() {
        return (CalendarNoteDao) _calendarNoteDao.getValue();
    }

    /**
     * Empties calendar_note_table, the only table this database names.
     */
    @Override
    public void clearAllTables() {
        performClear(false, "calendar_note_table");
    }

    /**
     * There are no auto migrations. A null map fails the parameter check with NullPointerException
     * before the empty list is returned.
     */
    @Override
    public List<Migration> createAutoMigrations(Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
        Intrinsics.checkNotNullParameter(autoMigrationSpecs, "autoMigrationSpecs");
        ArrayList<Migration> arrayList = new ArrayList<>();
        return arrayList;
    }

    /**
     * Watches calendar_note_table, so queries observing that table can run again after writes. The
     * two maps passed here are empty.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        return new InvalidationTracker(this, linkedHashMap, linkedHashMap2, "calendar_note_table");
    }

    @Override
    public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
        LinkedHashSet<KClass<? extends AutoMigrationSpec>> linkedHashSet = new LinkedHashSet<>();
        return linkedHashSet;
    }

    /**
     * Registers the DAO class with an empty list, meaning it needs no type converter classes.
     */
    @Override
    public Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
        Map<KClass<?>, List<KClass<?>>> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(CalendarNoteDao.class), CollectionsKt.emptyList());
        return linkedHashMap;
    }

    // Entry point for the lazy initializer of the DAO
    public static CalendarNoteDaoImpl createCalendarNoteDao(CalendarNoteDatabase_Impl this$0) {
        return _calendarNoteDao$lambda$0(this$0);
    }

    // The open delegate lives in another package, so it reaches the protected tracker setup here.
    public void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }
}
