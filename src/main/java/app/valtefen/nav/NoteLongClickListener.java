/*
 * Handles a long press on a note card. Unlike the tap handler, it does not check selection mode
 * first. It toggles the card's highlight from the note's presence in selectedNotes, then hands the
 * note to onNoteLongClick.
 */
package app.valtefen.nav;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import android.view.View;

import java.util.ArrayList;

import net.selrario.weeklycalendar_notes.model.CalendarNote;
import net.selrario.weeklycalendar_notes.ui.calendarnotelist.NoteListFragment;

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
        boolean isSelected;
        ArrayList selectedNotes = this.fragment.selectedNotes;
        // isSelected is true when a selected note has this note's id. An
        // empty list gives false.
        if (selectedNotes == null || !selectedNotes.isEmpty()) {
            int size = selectedNotes.size();
            int index = 0;
            // Ids are compared with Intrinsics.areEqual, so two null ids count as a match; the
            // scan stops at the first hit.
            while (true) {
                if (index >= size) {
                    isSelected = false;
                    break;
                }
                Object next = selectedNotes.get(index);
                index++;
                if (Intrinsics.areEqual(((CalendarNote) next).getId(), this.note.getId())) {
                    isSelected = true;
                    break;
                }
            }
        } else {
            isSelected = false;
        }
        // A note found in the selection loses its highlight.
        this.holder.setHighlighted(!isSelected);
        this.onNoteLongClick.invoke(this.note);
        // Returning true consumes the long press, so Android does not also deliver a click for the
        // same gesture.
        return true;
    }
}
