/*
 * Collects the note lists a flow emits and pushes each one into the fragment through
 * NoteListFragment.updateNoteList. Mode 0 only refreshes the list. Any other mode first calls
 * exitMultipleSelection, then refreshes.
 */
package app.valtefen.nav;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import java.util.List;

import net.selrario.weeklycalendar_notes.ui.calendarnotelist.NoteListFragment;

public final class NoteListLoadCallback implements FlowCollector {
    public final int mode;
    public final NoteListFragment fragment;

public NoteListLoadCallback(NoteListFragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
}

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.mode) {
            case 0:
            {
                List list = (List) value;
                NoteListFragment.updateNoteList(this.fragment, list);
                return Unit.INSTANCE;
            }
            default:
            {
                List list = (List) value;
                NoteListFragment fragment = this.fragment;
                // Runs before the update, so the new list is shown only after the fragment has
                // left selection mode.
                fragment.exitMultipleSelection();
                NoteListFragment.updateNoteList(fragment, list);
                return Unit.INSTANCE;
            }
        }
    }
}
