/*
 * Holds direct references to the widgets of the note details form, so callers skip repeated
 * lookups. bind takes an already inflated root, which must be a ScrollView, and the constructor
 * resolves each child by id once. The fields are final, so a binding always points at the widgets
 * of the one view tree it was built from. CalendarNoteFragment inflates the layout, calls bind,
 * and reads these fields to fill the form and to attach listeners to it.
 */
package net.selrario.weeklycalendar_notes.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import net.selrario.weeklycalendar_notes.R;

/**
 * View binding of calendar_note, the note details form.
 */
public final class CalendarNoteBinding implements ViewBinding {
    /**
     * The form's root. getRoot returns it, and it is the view the fragment hands back from
     * onCreateView.
     */
    public final ScrollView root;
    public final AutoCompleteTextView titleInput;
    public final EditText noteText;
    public final TextView dateText;
    public final TextView timeText;
    public final CompoundButton reminderSwitch;
    public final RadioGroup colorGroup;
    public final ChipGroup priorityGroup;
    public final Chip lowPriorityChip;
    public final Chip mediumPriorityChip;
    public final Chip highPriorityChip;
    public final ChipGroup statusGroup;
    public final Chip notStartedChip;
    public final Chip inProgressChip;
    public final Chip completedChip;
    public final Chip onHoldChip;
    public final Chip cancelledChip;
    /**
     * Typed as a plain View because only its visibility changes: the fragment shows it for the
     * in-progress and on-hold statuses and makes it invisible otherwise.
     */
    public final View progressLayout;
    public final ChipGroup progressGroup;
    /**
     * The ten progress chips match levels 0 to 90 in steps of ten. The fragment checks the chip
     * equal to a note's progressLevel and clears progressGroup for any other level.
     */
    public final Chip progress0Chip;
    public final Chip progress10Chip;
    public final Chip progress20Chip;
    public final Chip progress30Chip;
    public final Chip progress40Chip;
    public final Chip progress50Chip;
    public final Chip progress60Chip;
    public final Chip progress70Chip;
    public final Chip progress80Chip;
    public final Chip progress90Chip;
    public final MaterialButton saveButton;

    /**
     * Private, so instances come only from bind. Each lookup searches the whole tree under root.
     * findViewById yields null for an id absent from that tree, so a field is null if the layout
     * lacks that view.
     */
    private CalendarNoteBinding(ScrollView root) {
        this.root = root;
        this.titleInput = root.findViewById(R.id.titleInput);
        this.noteText = root.findViewById(R.id.noteText);
        this.dateText = root.findViewById(R.id.dateText);
        this.timeText = root.findViewById(R.id.timeText);
        this.reminderSwitch = root.findViewById(R.id.reminderSwitch);
        this.colorGroup = root.findViewById(R.id.colorGroup);
        this.priorityGroup = root.findViewById(R.id.priorityGroup);
        this.lowPriorityChip = root.findViewById(R.id.lowPriorityChip);
        this.mediumPriorityChip = root.findViewById(R.id.mediumPriorityChip);
        this.highPriorityChip = root.findViewById(R.id.highPriorityChip);
        this.statusGroup = root.findViewById(R.id.statusGroup);
        this.notStartedChip = root.findViewById(R.id.notStartedChip);
        this.inProgressChip = root.findViewById(R.id.inProgressChip);
        this.completedChip = root.findViewById(R.id.completedChip);
        this.onHoldChip = root.findViewById(R.id.onHoldChip);
        this.cancelledChip = root.findViewById(R.id.cancelledChip);
        this.progressLayout = root.findViewById(R.id.progressLayout);
        this.progressGroup = root.findViewById(R.id.progressGroup);
        this.progress0Chip = root.findViewById(R.id.progress0Chip);
        this.progress10Chip = root.findViewById(R.id.progress10Chip);
        this.progress20Chip = root.findViewById(R.id.progress20Chip);
        this.progress30Chip = root.findViewById(R.id.progress30Chip);
        this.progress40Chip = root.findViewById(R.id.progress40Chip);
        this.progress50Chip = root.findViewById(R.id.progress50Chip);
        this.progress60Chip = root.findViewById(R.id.progress60Chip);
        this.progress70Chip = root.findViewById(R.id.progress70Chip);
        this.progress80Chip = root.findViewById(R.id.progress80Chip);
        this.progress90Chip = root.findViewById(R.id.progress90Chip);
        this.saveButton = root.findViewById(R.id.saveButton);
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    /**
     * Does not inflate: the caller passes the inflated calendar_note root. A root of another type
     * fails the ScrollView cast with ClassCastException.
     */
    public static CalendarNoteBinding bind(View view) {
        return new CalendarNoteBinding((ScrollView) view);
    }
}
