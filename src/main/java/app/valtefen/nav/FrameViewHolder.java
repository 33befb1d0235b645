package app.valtefen.nav;

import android.widget.FrameLayout;

import app.calendar.compat.NoteSummaryBinding;

import x0.e0_2;

public final class FrameViewHolder extends e0_2 {
    public final NoteSummaryBinding binding;

    /**
     * The binding's root must be a FrameLayout, or the cast throws ClassCastException.
     */
    public FrameViewHolder(NoteSummaryBinding noteSummaryBinding) {
        super((FrameLayout)noteSummaryBinding.root);
        this.binding = noteSummaryBinding;
    }
}
