package app.valtefen.actions;

import K3.NoteLambdas;

import android.view.View;

import c2.SnackbarBuilder;

import com.google.android.gms.internal.measurement.y1_2;

import X3.ValteFenBinding;

import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.ValteFenFragment;

/**
 * Holds the option's number, which is passed unchanged to ValteFenOptionEvent. With the flag
 * unset, only values 0 and 1 are accepted.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final ValteFenFragment fragment;
    public final int priority;
    public final ValteFenBinding viewModel;
    public final View view;

    public OptionClickListener(int i, ValteFenBinding valteFenBinding, ValteFenFragment valteFenFragment, View view) {
        this.priority = i;
        this.viewModel = valteFenBinding;
        this.fragment = valteFenFragment;
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean enabled = y1_2.r;
        int i = this.priority;
        ValteFenFragment valteFenFragment = this.fragment;
        if (!enabled && i > 1) {
            // Option unavailable: show a snackbar and fall back to the first option.
            ValteFenBinding valteFenBinding = this.viewModel;
            SnackbarBuilder snackbar = SnackbarBuilder.make(valteFenBinding.root, valteFenFragment.getString(2131951920), 0);
            snackbar.setAction(valteFenFragment.getString(2131951824), new ValteFenClickListener(valteFenFragment, 2));
            snackbar.show();
            // Re-checking lowPriorityButton moves the visible selection off the refused option.
            // The view model is reset to match.
            valteFenBinding.lowPriorityButton.setChecked(true);
            valteFenFragment.getViewModel().update(new NoteLambdas(6));
            return;
        }
        // The view passed to the constructor is sent with the event, not the clicked view.
        valteFenFragment.getViewModel().update(new ValteFenOptionEvent(i, 0, this.view));
    }
}
