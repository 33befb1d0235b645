package app.valtefen.actions;

import android.view.View;

import I3.NoteMapper;

import databinding.CalendarNoteBinding;

import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.ValteFenDetailsPageType;
import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.ValteFenFragment;

/**
 * Index 0 and any index above 1 both pass a NoteStatusUpdateFunction, but with the two arguments in
 * opposite order. Only the latter also marks a new note as edited.
 */
public final class ValteFenActionListener implements View.OnClickListener {
    public final ValteFenFragment fragment;
    public final int index;
    public final CalendarNoteBinding viewModel;

    public ValteFenActionListener(ValteFenFragment valteFenFragment, CalendarNoteBinding valteFenBinding, int i) {
        this.index = i;
        this.fragment = valteFenFragment;
        this.viewModel = valteFenBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.fragment.getViewModel().updateNote(new NoteStatusUpdateFunction(this.viewModel, this.fragment));
                break;
            case 1:
                this.fragment.getViewModel().updateNote(new NoteMapper(7, this.viewModel));
                break;
            default:
                ValteFenFragment valteFenFragment = this.fragment;
                valteFenFragment.getViewModel().updateNote(new NoteStatusUpdateFunction(valteFenFragment, this.viewModel));
                if (valteFenFragment.getArgs().pageType == ValteFenDetailsPageType.NEW_NOTE) {
                    // Only new notes take this extra step. Existing notes are updated through the
                    // view model alone.
                    ValteFenFragment.onNewNoteEdited(valteFenFragment);
                }
                break;
        }
    }
}
