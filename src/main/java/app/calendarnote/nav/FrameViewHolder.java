package app.calendarnote.nav;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.FrameLayout;

import app.calendar.compat.NoteSummaryBinding;


public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public final NoteSummaryBinding binding;

    /**
     * The binding's root must be a FrameLayout, or the cast throws ClassCastException.
     */
    public FrameViewHolder(NoteSummaryBinding noteSummaryBinding) {
        super((FrameLayout)noteSummaryBinding.root);
        this.binding = noteSummaryBinding;
    }
}
