package app.valtefen.actions;

import com.google.android.gms.internal.measurement.y1_2;

import B3.Intrinsics;

import K3.NoteLambdas;

import android.widget.CompoundButton;

import com.google.android.material.snackbar.Snackbar;


import databinding.CalendarNoteBinding;

import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.ValteFenDetailsPageType;
import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.ValteFenFragment;

public final class ReminderSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ValteFenFragment fragment;
    public final CalendarNoteBinding viewModel;

    public ReminderSwitchListener(CalendarNoteBinding valteFenBinding, ValteFenFragment valteFenFragment) {
        this.viewModel = valteFenBinding;
        this.fragment = valteFenFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.e(compoundButton, "<unused var>");
        // Only when this flag is set does the new switch state reach the view model.
        boolean enabled = y1_2.r;
        ValteFenFragment valteFenFragment = this.fragment;
        if (!enabled) {
            // Feature unavailable: show a snackbar and switch the reminder back off.
            CalendarNoteBinding valteFenBinding = this.viewModel;
            Snackbar snackbar = Snackbar.make(valteFenBinding.root, valteFenFragment.getString(2131951943), 0);
            snackbar.setAction(valteFenFragment.getString(2131951824), new ValteFenClickListener(valteFenFragment, 1));
            snackbar.show();
            // The switch is turned back off on screen and reset in the view model as well. This
            // keeps the two from disagreeing.
            valteFenBinding.reminderSwitch.setChecked(false);
            valteFenFragment.getViewModel().updateNote(new NoteLambdas(5));
            return;
        }
        // Both checking and unchecking are stored. A new note is then also marked as edited.
        valteFenFragment.getViewModel().updateNote(new SetNoteFlagFunction(isChecked));
        if (valteFenFragment.getArgs().pageType == ValteFenDetailsPageType.NEW_NOTE) {
            ValteFenFragment.onNewNoteEdited(valteFenFragment);
        }
    }
}
