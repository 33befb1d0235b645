/*
 * Handles a tap on a note card. In multiple-selection mode it first flips the card's highlight,
 * based on whether the note's id is already in the fragment's selectedNotes. In every mode it then
 * passes the note to the onNoteClick callback. The highlight is worked out from the selection as
 * it stands before the callback runs.
 */
package app.valtefen.nav;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import android.view.View;

import java.util.ArrayList;

import net.selrario.weeklycalendar_notes.model.CalendarNote;
import net.selrario.weeklycalendar_notes.ui.calendarnotelist.NoteListFragment;

public final class NoteClickListener implements View.OnClickListener {
    public final Function1 onNoteClick;
    public final NoteListFragment fragment;
    public final NoteViewHolder holder;
    public final CalendarNote note;

    public NoteClickListener(Function1 onNoteClick, NoteViewHolder holder, CalendarNote note, NoteListFragment fragment) {
        this.fragment = fragment;
        this.holder = holder;
        this.onNoteClick = onNoteClick;
        this.note = note;
    }

    @Override
    public final void onClick(View view) {
        boolean isSelected;
        if (this.fragment.multipleSelectionMode) {
            ArrayList selectedNotes = this.fragment.selectedNotes;
            // An empty selection leaves isSelected false, so the card becomes highlighted.
            if (selectedNotes != null && selectedNotes.isEmpty()) {
                isSelected = false;
            } else {
                int size = selectedNotes.size();
                int index = 0;
                // Linear scan that compares ids rather than object identity and stops at the first
                // match; with selected ids [3, 7] and this note's id 7, the second step sets
                // isSelected true.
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
            }
            // A note already selected loses its highlight and an unselected one gains it, so each
            // tap toggles the card.
            this.holder.setHighlighted(!isSelected);
        }
        this.onNoteClick.invoke(this.note);
    }
}
