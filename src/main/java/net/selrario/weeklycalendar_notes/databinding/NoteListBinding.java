/*
 * Gives the note list screen's widgets as final fields, found once under a CoordinatorLayout root.
 * Unlike the form bindings, inflate both inflates note_list and builds the binding, so a caller
 * needs no separate inflation step. The fields cover the toggle group with its day button, the
 * list itself, the summary labels and counts, the icons and navigation buttons, the filter and
 * stat panels, the sort options and filter chips, and the header and footer containers.
 */
package net.selrario.weeklycalendar_notes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.chip.Chip;

import androidx.viewbinding.ViewBinding;

import net.selrario.weeklycalendar_notes.R;

/**
 * View binding of note_list, the note list screen.
 */
public final class NoteListBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final MaterialButtonToggleGroup toggleGroup;
    public final MaterialButton dayButton;
    /**
     * The scrolling list of notes. This binding sets no adapter or layout manager on it.
     */
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final TextView completedLabel;
    public final TextView completedCount;
    public final TextView inProgressLabel;
    public final TextView inProgressCount;
    public final TextView typeLabel;
    public final TextView defaultCount;
    public final ImageView leadingIcon;
    public final ImageView middleIcon;
    public final ImageView trailingIcon;
    public final MaterialButton prevButton;
    public final MaterialButton nextButton;
    public final MaterialButton navigationButton1;
    public final MaterialButton navigationButton2;
    public final LinearLayout filterPanel;
    public final LinearLayout statPanel;
    public final ImageView filterIcon;
    public final ImageView statIcon;
    public final RadioGroup sortGroup;
    public final Chip colorChip;
    /**
     * Typed as View, so only View-level calls such as visibility reach this row through the
     * binding.
     */
    public final View colorChipRow;
    public final Chip priorityChip;
    public final Chip statusChip;
    public final LinearLayout headerView;
    public final LinearLayout footerView;

    /**
     * Private, so instances come only from inflate. Each lookup searches the tree under root once,
     * and an id missing from note_list leaves its field null.
     */
    private NoteListBinding(CoordinatorLayout root) {
        this.root = root;
        this.toggleGroup = root.findViewById(R.id.toggleGroup);
        this.dayButton = root.findViewById(R.id.dayButton);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.titleView = root.findViewById(R.id.titleView);
        this.completedLabel = root.findViewById(R.id.completedLabel);
        this.completedCount = root.findViewById(R.id.completedCount);
        this.inProgressLabel = root.findViewById(R.id.inProgressLabel);
        this.inProgressCount = root.findViewById(R.id.inProgressCount);
        this.typeLabel = root.findViewById(R.id.typeLabel);
        this.defaultCount = root.findViewById(R.id.defaultCount);
        this.leadingIcon = root.findViewById(R.id.leadingIcon);
        this.middleIcon = root.findViewById(R.id.middleIcon);
        this.trailingIcon = root.findViewById(R.id.trailingIcon);
        this.prevButton = root.findViewById(R.id.prevButton);
        this.nextButton = root.findViewById(R.id.nextButton);
        this.navigationButton1 = root.findViewById(R.id.navigationButton1);
        this.navigationButton2 = root.findViewById(R.id.navigationButton2);
        this.filterPanel = root.findViewById(R.id.filterPanel);
        this.statPanel = root.findViewById(R.id.statPanel);
        this.filterIcon = root.findViewById(R.id.filterIcon);
        this.statIcon = root.findViewById(R.id.statIcon);
        this.sortGroup = root.findViewById(R.id.sortGroup);
        this.colorChip = root.findViewById(R.id.colorChip);
        this.colorChipRow = root.findViewById(R.id.colorChipRow);
        this.priorityChip = root.findViewById(R.id.priorityChip);
        this.statusChip = root.findViewById(R.id.statusChip);
        this.headerView = root.findViewById(R.id.headerView);
        this.footerView = root.findViewById(R.id.footerView);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Inflates note_list into parent and wraps the returned view. When attachToParent is false,
     * that view is the layout's own root, which must be a CoordinatorLayout or the cast throws
     * ClassCastException.
     */
    public static NoteListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new NoteListBinding((CoordinatorLayout) inflater.inflate(R.layout.note_list, parent, attachToParent));
    }
}
