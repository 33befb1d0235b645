package net.selrario.weeklycalendar_notes.ui.dialogs;

import app.calendar.compat.NoteSummaryBinding;

import jvm.ClassReferences;

import alertdialog.AlertBuilder;

import android.app.Dialog;

import app.valtefen.actions.FragmentArgsProvider;

import fragment.BaseDialogFragment;

import app.dialogs.AlertDialogClickListener;
import app.dialogs.AlertDialogFragmentArgs;

import appcompat.DialogParams;

public final class AlertDialogFragment extends BaseDialogFragment {
    /**
     * Args are read through a lazy holder rather than in the constructor, so they are not needed
     * until getArgs is called.
     */
    public final NoteSummaryBinding argsLazy = new NoteSummaryBinding(22, ClassReferences.kotlinClass(AlertDialogFragmentArgs.class), new FragmentArgsProvider(2, this));

    public final AlertDialogFragmentArgs getArgs() {
        return (AlertDialogFragmentArgs) this.argsLazy.getValue();
    }

    @Override
    public final Dialog onCreateDialog() {
        AlertBuilder builder = new AlertBuilder(requireContext());
        String title = getArgs().title;
        DialogParams params = (DialogParams) builder.params;
        params.title = title;
        params.message = getArgs().message;
        // Listener index 0 is the positive action and 1 the negative one.
        builder.setPositiveButton(getArgs().positiveButtonText, new AlertDialogClickListener(this, 0));
        String negativeButtonText = getArgs().negativeButtonText;
        AlertDialogClickListener negativeListener = new AlertDialogClickListener(this, 1);
        // The negative button goes straight into the builder params alongside title and message.
        params.negativeButtonText = negativeButtonText;
        params.negativeButtonListener = negativeListener;
        return builder.create();
    }
}
