package net.selrario.weeklycalendar_notes.db;

import kotlinx.coroutines.flow.Flow;

import java.util.List;
import java.util.UUID;

import net.selrario.weeklycalendar_notes.model.ValteFen;

import kotlin.coroutines.Continuation;

/**
 * Each Object-returning method follows the Kotlin suspend convention. The Continuation is the last
 * argument, and the result may be a suspension marker rather than the value.
 */
public interface ValteFenDao {
    /**
     * Not suspending. The returned Flow delivers the notes when it is collected.
     */
    Flow getAllNote();

    Object addNote(ValteFen p0, Continuation p1);

    Object addAllNote(List<ValteFen> p0, Continuation p1);

    Object updateNote(ValteFen p0, Continuation p1);

    Object updateAllNote(List<ValteFen> p0, Continuation p1);

    Object deleteNote(ValteFen p0, Continuation p1);

    Object deleteNoteList(List<ValteFen> p0, Continuation p1);

    Object deleteAllNote(Continuation p0);

    Object getNote(UUID p0, Continuation p1);
}
