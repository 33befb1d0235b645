/*
 * Shows a two-button alert whose title, message and button labels all come from navigation
 * arguments. Both buttons share one click-listener class and are told apart by an index.
 */
package net.selrario.weeklycalendar_notes.ui.dialogs;

import androidx.navigation.NavArgsLazy;

import kotlin.jvm.internal.Reflection;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import app.valtefen.actions.FragmentArgsProvider;

import androidx.fragment.app.DialogFragment;

import app.dialogs.AlertDialogClickListener;
import app.dialogs.AlertDialogFragmentArgs;


public final class AlertDialogFragment extends DialogFragment {
    /**
     * NavArgsLazy builds the args object from the fragment's arguments on first access, so
     * arguments must be present before getArgs is called.
     */
    public final NavArgsLazy argsLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(AlertDialogFragmentArgs.class), new FragmentArgsProvider(2, this));

    public final AlertDialogFragmentArgs getArgs() {
        return (AlertDialogFragmentArgs) this.argsLazy.getValue();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        String title = getArgs().title;
        builder.setTitle(title);
        builder.setMessage(getArgs().message);
        // Index 0 marks the positive button; the negative button below uses index 1.
        builder.setPositiveButton(getArgs().positiveButtonText, new AlertDialogClickListener(this, 0));
        String negativeButtonText = getArgs().negativeButtonText;
        AlertDialogClickListener negativeListener = new AlertDialogClickListener(this, 1);
        builder.setNegativeButton(negativeButtonText, negativeListener);
        return builder.create();
    }
}
