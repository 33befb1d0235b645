/*
 * Row holder for a note card that keeps the card's binding and its owning fragment, and switches
 * the card between a selected look and a default look through setHighlighted. Each state sets the
 * card background, the selection indicator and the color marker, so repeated calls in any order
 * leave a consistent card.
 */
package app.valtefen.nav;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import net.selrario.weeklycalendar_notes.databinding.NoteListCardBinding;

import net.selrario.weeklycalendar_notes.ui.calendarnotelist.NoteListFragment;
import net.selrario.weeklycalendar_notes.R;


public final class NoteViewHolder extends RecyclerView.ViewHolder {
    public final NoteListFragment fragment;

public NoteViewHolder(NoteListFragment fragment, NoteListCardBinding binding) {
    super(binding.root);
    this.fragment = fragment;
    this.binding = binding;
}

    public final NoteListCardBinding binding;

    /**
     * Colors are looked up from the item view's context on each call instead of being cached in
     * the holder.
     */
    public final void setHighlighted(boolean highlighted) {
        View view = this.itemView;
        NoteListCardBinding cardBinding = this.binding;
        if (highlighted) {
            // Colors of a selected note
            cardBinding.noteCard.setBackgroundColor(view.getContext().getColor(R.color.selected_card));
            cardBinding.selectionIndicator.setVisibility(View.VISIBLE);
            cardBinding.colorMarker.setBackgroundColor(view.getContext().getColor(R.color.icon_select));
            return;
        }
        // Default colors
        cardBinding.noteCard.setBackgroundColor(view.getContext().getColor(R.color.card_background));
        // GONE rather than INVISIBLE, so the hidden indicator takes no layout space.
        cardBinding.selectionIndicator.setVisibility(View.GONE);
        cardBinding.colorMarker.setBackgroundColor(view.getContext().getColor(R.color.card_marker));
    }
}
