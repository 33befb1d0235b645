package app.valtefen.actions;

import android.view.View;


import net.selrario.weeklycalendar_notes.databinding.CalendarNoteBinding;

import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.CalendarNoteDetailsPageType;
import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.CalendarNoteFragment;

/**
 * Index 0 and any index above 1 both pass a NoteStatusUpdateFunction, but with the two arguments in
 * opposite order. Only the latter also marks a new note as edited.
 */
public final class CalendarNoteActionListener implements View.OnClickListener {
    public final CalendarNoteFragment fragment;
    public final int index;
    public final CalendarNoteBinding binding;

    public CalendarNoteActionListener(CalendarNoteFragment calendarNoteFragment, CalendarNoteBinding calendarNoteBinding, int index) {
        this.index = index;
        this.fragment = calendarNoteFragment;
        this.binding = calendarNoteBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.fragment.getViewModel().updateNote(new NoteStatusUpdateFunction(this.binding, this.fragment));
                break;
            case 1:
                this.fragment.getViewModel().updateNote(new NoteMapper(7, this.binding));
                break;
            default:
                CalendarNoteFragment calendarNoteFragment = this.fragment;
                calendarNoteFragment.getViewModel().updateNote(new NoteStatusUpdateFunction(calendarNoteFragment, this.binding));
                if (calendarNoteFragment.getArgs().pageType == CalendarNoteDetailsPageType.NEW_NOTE) {
                    // Only new notes take this extra step. Existing notes are updated through the
                    // view model alone.
                    CalendarNoteFragment.onNewNoteEdited(calendarNoteFragment);
                }
                break;
        }
    }
}
