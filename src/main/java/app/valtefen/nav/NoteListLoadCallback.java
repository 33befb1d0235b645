package app.valtefen.nav;

import java.util.List;

import net.selrario.weeklycalendar_notes.ui.calendarnotelist.NoteListFragment;

public final class NoteListLoadCallback implements N3.b_2 {
    public final int mode;
    public final NoteListFragment fragment;

/**
 * mode 0 only refreshes the list. Any other value also leaves multiple selection first.
 */
public NoteListLoadCallback(NoteListFragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
}

    @Override
    public final Object a(Object value, r3.b_2 continuation) {
        switch (this.mode) {
            case 0:
            {
                List list = (List) value;
                NoteListFragment.updateNoteList(this.fragment, list);
                return n3.i.a;
            }
            default:
            {
                List list = (List) value;
                NoteListFragment fragment = this.fragment;
                // Selection mode is turned off before the new list is applied, so the refreshed
                // list never shows selection state.
                fragment.exitMultipleSelection();
                NoteListFragment.updateNoteList(fragment, list);
                return n3.i.a;
            }
        }
    }
}
