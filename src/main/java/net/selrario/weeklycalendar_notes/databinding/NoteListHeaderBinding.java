package net.selrario.weeklycalendar_notes.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of note_list_header (kind 14), the header row of a day or a week in the note list.
 */
public final class NoteListHeaderBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView titleView;
    public final TextView bodyView;
    public final int kind;

    public NoteListHeaderBinding(FrameLayout root, TextView titleView, TextView bodyView, int kind) {
        this.root = root;
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
