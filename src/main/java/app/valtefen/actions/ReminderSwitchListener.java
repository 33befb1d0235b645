/*
 * Reacts to the reminder switch on the note screen by checking a static flag. When the flag is
 * false it shows a snackbar whose action runs CalendarNoteClickListener case 1, turns the switch
 * back off and resets the reminder in the view model. Otherwise it stores the new checked state in
 * the note and, on a new-note page, calls onNewNoteEdited.
 */
package app.valtefen.actions;

import com.google.android.gms.internal.measurement.y1_2;

import kotlin.jvm.internal.Intrinsics;


import android.widget.CompoundButton;

import com.google.android.material.snackbar.Snackbar;


import net.selrario.weeklycalendar_notes.databinding.CalendarNoteBinding;

import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.CalendarNoteDetailsPageType;
import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.CalendarNoteFragment;
import net.selrario.weeklycalendar_notes.R;

public final class ReminderSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final CalendarNoteFragment fragment;
    public final CalendarNoteBinding binding;

    public ReminderSwitchListener(CalendarNoteBinding calendarNoteBinding, CalendarNoteFragment calendarNoteFragment) {
        this.binding = calendarNoteBinding;
        this.fragment = calendarNoteFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
        // The flag is read on each change, so a new value takes effect at the next toggle without
        // rebuilding the listener.
        boolean enabled = y1_2.r;
        CalendarNoteFragment calendarNoteFragment = this.fragment;
        if (!enabled) {
            // Feature unavailable: show a snackbar and switch the reminder back off.
            CalendarNoteBinding calendarNoteBinding = this.binding;
            Snackbar snackbar = Snackbar.make(calendarNoteBinding.root, calendarNoteFragment.getString(R.string.pro_time), Snackbar.LENGTH_LONG);
            snackbar.setAction(calendarNoteFragment.getString(R.string.get_pro), new CalendarNoteClickListener(calendarNoteFragment, 1));
            snackbar.show();
            // The switch and the view model are both reset, so the note never keeps a reminder the
            // switch no longer shows.
            calendarNoteBinding.reminderSwitch.setChecked(false);
            calendarNoteFragment.getViewModel().updateNote(new NoteLambdas(5));
            return;
        }
        // isChecked is passed through as it is, so unchecking the switch also clears the flag in
        // the note.
        calendarNoteFragment.getViewModel().updateNote(new SetNoteFlagFunction(isChecked));
        // Only new notes get onNewNoteEdited; on an update page the view-model change alone
        // applies.
        if (calendarNoteFragment.getArgs().pageType == CalendarNoteDetailsPageType.NEW_NOTE) {
            CalendarNoteFragment.onNewNoteEdited(calendarNoteFragment);
        }
    }
}
