package app.valtefen.nav;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.FrameLayout;

import net.selrario.weeklycalendar_notes.databinding.NoteListHeaderBinding;


public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public final NoteListHeaderBinding binding;

    /**
     * The binding's root must be a FrameLayout, or the cast throws ClassCastException.
     */
    public FrameViewHolder(NoteListHeaderBinding binding) {
        super((FrameLayout)binding.root);
        this.binding = binding;
    }
}
