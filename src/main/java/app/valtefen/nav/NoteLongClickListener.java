package app.valtefen.nav;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import android.view.View;

import java.util.ArrayList;

import net.selrario.weeklycalendar_notes.model.CalendarNote;
import net.selrario.weeklycalendar_notes.ui.calendarnotelist.NoteListFragment;

/**
 * Long-press handler that flips the highlight whatever the selection mode, then passes the note to
 * onNoteLongClick.
 */
public final class NoteLongClickListener implements View.OnLongClickListener {
    public final Function1 onNoteLongClick;
    public final NoteListFragment fragment;
    public final NoteViewHolder holder;
    public final CalendarNote note;

    public NoteLongClickListener(Function1 onNoteLongClick, NoteViewHolder holder, CalendarNote note, NoteListFragment fragment) {
        this.holder = holder;
        this.fragment = fragment;
        this.onNoteLongClick = onNoteLongClick;
        this.note = note;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean z;
        ArrayList arrayList = this.fragment.selectedNotes;
        // z ends true once Intrinsics.areEqual accepts a selected note's id paired with this note's id. An
        // empty list gives false.
        if (arrayList == null || !arrayList.isEmpty()) {
            int size = arrayList.size();
            int i = 0;
            while (true) {
                if (i >= size) {
                    z = false;
                    break;
                }
                Object next = arrayList.get(i);
                i++;
                if (Intrinsics.areEqual(((CalendarNote) next).getId(), this.note.getId())) {
                    z = true;
                    break;
                }
            }
        } else {
            z = false;
        }
        // Same as !z: a note found in the selection loses its highlight.
        this.holder.setHighlighted(z ^ true);
        this.onNoteLongClick.invoke(this.note);
        // Returning true consumes the long press, so Android dispatches no ordinary click for the
        // same gesture.
        return true;
    }
}
