package app.valtefen.actions;

import kotlin.jvm.internal.Intrinsics;

import K3.NoteLambdas;

import android.widget.CompoundButton;

import c2.SnackbarBuilder;

import com.google.android.gms.internal.measurement.y1_2;

import X3.ValteFenBinding;

import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.ValteFenDetailsPageType;
import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.ValteFenFragment;

public final class ReminderSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ValteFenFragment fragment;
    public final ValteFenBinding viewModel;

    public ReminderSwitchListener(ValteFenBinding valteFenBinding, ValteFenFragment valteFenFragment) {
        this.viewModel = valteFenBinding;
        this.fragment = valteFenFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
        // Only when this flag is set does the new switch state reach the view model.
        boolean enabled = y1_2.r;
        ValteFenFragment valteFenFragment = this.fragment;
        if (!enabled) {
            // Feature unavailable: show a snackbar and switch the reminder back off.
            ValteFenBinding valteFenBinding = this.viewModel;
            SnackbarBuilder snackbar = SnackbarBuilder.make(valteFenBinding.root, valteFenFragment.getString(2131951943), 0);
            snackbar.setAction(valteFenFragment.getString(2131951824), new ValteFenClickListener(valteFenFragment, 1));
            snackbar.show();
            // The switch is turned back off on screen and reset in the view model as well. This
            // keeps the two from disagreeing.
            valteFenBinding.reminderSwitch.setChecked(false);
            valteFenFragment.getViewModel().update(new NoteLambdas(5));
            return;
        }
        // Both checking and unchecking are stored. A new note is then also marked as edited.
        valteFenFragment.getViewModel().update(new ValteFenSwitchEvent(isChecked));
        if (valteFenFragment.getArgs().pageType == ValteFenDetailsPageType.NEW_NOTE) {
            ValteFenFragment.onNewNoteEdited(valteFenFragment);
        }
    }
}
