package app.valtefen.actions;

import com.google.android.gms.internal.measurement.y1_2;


import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import android.widget.RadioButton;


import net.selrario.weeklycalendar_notes.databinding.CalendarNoteBinding;

import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.CalendarNoteFragment;
import net.selrario.weeklycalendar_notes.R;

/**
 * Holds the option's number, which is passed unchanged to NoteFieldUpdateFunction. With the flag
 * unset, only values 0 and 1 are accepted.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final CalendarNoteFragment fragment;
    public final int priority;
    public final CalendarNoteBinding binding;
    public final View view;

    public OptionClickListener(int i, CalendarNoteBinding calendarNoteBinding, CalendarNoteFragment calendarNoteFragment, View view) {
        this.priority = i;
        this.binding = calendarNoteBinding;
        this.fragment = calendarNoteFragment;
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean enabled = y1_2.r;
        int i = this.priority;
        CalendarNoteFragment calendarNoteFragment = this.fragment;
        if (!enabled && i > 1) {
            // Option unavailable: show a snackbar and fall back to the first option.
            CalendarNoteBinding calendarNoteBinding = this.binding;
            Snackbar snackbar = Snackbar.make(calendarNoteBinding.root, calendarNoteFragment.getString(R.string.pro_colors), Snackbar.LENGTH_LONG);
            snackbar.setAction(calendarNoteFragment.getString(R.string.get_pro), new CalendarNoteClickListener(calendarNoteFragment, 2));
            snackbar.show();
            // Re-checking the first colour button moves the visible selection off the refused
            // option. The view model is reset to match.
            ((RadioButton) calendarNoteBinding.colorGroup.getChildAt(0)).setChecked(true);
            calendarNoteFragment.getViewModel().updateNote(new NoteLambdas(6));
            return;
        }
        // The view passed to the constructor is sent with the event, not the clicked view.
        calendarNoteFragment.getViewModel().updateNote(new NoteFieldUpdateFunction(i, 0, this.view));
    }
}
