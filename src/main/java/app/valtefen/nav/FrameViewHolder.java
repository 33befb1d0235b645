/*
 * Wraps an inflated NoteListHeaderBinding as a RecyclerView row holder, keeping the binding public
 * so callers reach the header's views directly.
 */
package app.valtefen.nav;

import androidx.recyclerview.widget.RecyclerView;

import net.selrario.weeklycalendar_notes.databinding.NoteListHeaderBinding;


public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public final NoteListHeaderBinding binding;

    public FrameViewHolder(NoteListHeaderBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
