/*
 * Gives the repeat rule form's widgets as final fields, resolved once from an inflated ScrollView
 * root. Dropdowns pick the pattern, the monthly options and the end type. The rows are plain
 * Views, and text fields and checkboxes hold dates, counts and weekdays. bind is the only way to
 * get an instance, and it does not inflate.
 */
package net.selrario.weeklycalendar_notes.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import androidx.viewbinding.ViewBinding;

import net.selrario.weeklycalendar_notes.R;

/**
 * View binding of fragment_recurrence, the repeat rule form.
 */
public final class FragmentRecurrenceBinding implements ViewBinding {
    public final ScrollView root;
    public final MaterialAutoCompleteTextView recurrencePatternDropdown;
    public final TextView patternDescription;
    /**
     * These rows are typed as View, so only View-level calls such as visibility reach them through
     * this binding.
     */
    public final View weeklyRow;
    public final View monthlyRow;
    public final MaterialAutoCompleteTextView monthlyStartDropdown;
    public final View monthlyStartDateRow;
    public final View monthlyWeekdayRow;
    public final MaterialAutoCompleteTextView monthlyWeekendsDropdown;
    public final MaterialAutoCompleteTextView monthlyPatternDropdown;
    public final MaterialAutoCompleteTextView monthlyDaysDropdown;
    public final TextView startDateText;
    public final TextView endDateText;
    public final EditText intervalInput;
    public final EditText occurrencesInput;
    /**
     * Seven weekday checkboxes, declared and looked up in order from Sunday to Saturday.
     */
    public final CheckBox sunCheck;
    public final CheckBox monCheck;
    public final CheckBox tueCheck;
    public final CheckBox wedCheck;
    public final CheckBox thuCheck;
    public final CheckBox friCheck;
    public final CheckBox satCheck;
    public final MaterialAutoCompleteTextView endTypeDropdown;
    public final View endDateRow;
    public final View occurrencesRow;
    public final MaterialButton saveButton;

    /**
     * Private, so instances come only from bind. Each findViewById searches under root and leaves
     * its field null if the id is missing from the layout.
     */
    private FragmentRecurrenceBinding(ScrollView root) {
        this.root = root;
        this.recurrencePatternDropdown = root.findViewById(R.id.recurrencePatternDropdown);
        this.patternDescription = root.findViewById(R.id.patternDescription);
        this.weeklyRow = root.findViewById(R.id.weeklyRow);
        this.monthlyRow = root.findViewById(R.id.monthlyRow);
        this.monthlyStartDropdown = root.findViewById(R.id.monthlyStartDropdown);
        this.monthlyStartDateRow = root.findViewById(R.id.monthlyStartDateRow);
        this.monthlyWeekdayRow = root.findViewById(R.id.monthlyWeekdayRow);
        this.monthlyWeekendsDropdown = root.findViewById(R.id.monthlyWeekendsDropdown);
        this.monthlyPatternDropdown = root.findViewById(R.id.monthlyPatternDropdown);
        this.monthlyDaysDropdown = root.findViewById(R.id.monthlyDaysDropdown);
        this.startDateText = root.findViewById(R.id.startDateText);
        this.endDateText = root.findViewById(R.id.endDateText);
        this.intervalInput = root.findViewById(R.id.intervalInput);
        this.occurrencesInput = root.findViewById(R.id.occurrencesInput);
        this.sunCheck = root.findViewById(R.id.sunCheck);
        this.monCheck = root.findViewById(R.id.monCheck);
        this.tueCheck = root.findViewById(R.id.tueCheck);
        this.wedCheck = root.findViewById(R.id.wedCheck);
        this.thuCheck = root.findViewById(R.id.thuCheck);
        this.friCheck = root.findViewById(R.id.friCheck);
        this.satCheck = root.findViewById(R.id.satCheck);
        this.endTypeDropdown = root.findViewById(R.id.endTypeDropdown);
        this.endDateRow = root.findViewById(R.id.endDateRow);
        this.occurrencesRow = root.findViewById(R.id.occurrencesRow);
        this.saveButton = root.findViewById(R.id.saveButton);
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    /**
     * Takes an already inflated view. A root that is not a ScrollView fails the cast with
     * ClassCastException.
     */
    public static FragmentRecurrenceBinding bind(View view) {
        return new FragmentRecurrenceBinding((ScrollView) view);
    }
}
