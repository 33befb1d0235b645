/*
 * Holds fixed references to the views of one note card, and the constructor sets every field
 * exactly once. It takes thirteen views but fills fourteen fields, because the outer frame is
 * stored twice. As a result, noteCard and root are always the same object, and getRoot returns
 * that object.
 */
package net.selrario.weeklycalendar_notes.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of note_list_card, one note in the note list.
 */
public final class NoteListCardBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout noteCard;
    public final CardView cardView;
    public final TextView dateText;
    public final LinearLayout colorMarker;
    public final TextView noteText;
    public final ImageView icon;
    public final TextView progressText;
    public final ImageView markerIcon;
    public final ImageView selectionIndicator;
    public final LinearLayout spacer;
    public final ImageView extraIcon;
    public final TextView timeText;
    public final TextView titleText;

    /**
     * The arguments are positional, and many share a type: five are TextViews and four are
     * ImageViews. Swapping two of the same type still compiles but wires the wrong view.
     */
    public NoteListCardBinding(FrameLayout root, CardView cardView, TextView dateText, LinearLayout colorMarker, TextView noteText,
            ImageView icon, TextView progressText, ImageView markerIcon, ImageView selectionIndicator, LinearLayout spacer,
            ImageView extraIcon, TextView timeText, TextView titleText) {
        this.root = root;
        // noteCard has no parameter of its own and aliases root, so any change made through
        // noteCard also affects the view that getRoot hands out.
        this.noteCard = root;
        this.cardView = cardView;
        this.dateText = dateText;
        this.colorMarker = colorMarker;
        this.noteText = noteText;
        this.icon = icon;
        this.progressText = progressText;
        this.markerIcon = markerIcon;
        this.selectionIndicator = selectionIndicator;
        this.spacer = spacer;
        this.extraIcon = extraIcon;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
