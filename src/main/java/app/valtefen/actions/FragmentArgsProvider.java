package app.valtefen.actions;

import android.os.Bundle;

import fragment.BaseFragment;

import functions.Producer;

import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.ValteFenFragment;
import net.selrario.weeklycalendar_notes.ui.calendarnotelist.NoteListFragment;
import net.selrario.weeklycalendar_notes.ui.dialogs.AlertDialogFragment;
import net.selrario.weeklycalendar_notes.ui.dialogs.DateDialogFragment;
import net.selrario.weeklycalendar_notes.ui.dialogs.FeedbackDialogFragment;
import net.selrario.weeklycalendar_notes.ui.dialogs.TimeDialogFragment;
import net.selrario.weeklycalendar_notes.ui.recurrence.RecurrenceFragment;

/**
 * Supplies the argument Bundle of the held fragment on request. The fragment is cast to the class
 * chosen by kind before its arguments are read.
 */
public final class FragmentArgsProvider implements Producer {
    // Selects which fragment type the arguments belong to.
    public final int kind;
    public final BaseFragment fragment;

    public FragmentArgsProvider(int kind, BaseFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object getArguments() {
        Bundle bundle;
        // Kinds 0 to 5 each name one fragment class, and every other value falls to the default,
        // which expects a RecurrenceFragment. If kind and the fragment's real class disagree, the
        // cast throws ClassCastException.
        switch (kind) {
            case 0: {
                BaseFragment fragment = (ValteFenFragment) this.fragment;
                bundle = fragment.arguments;
                // Missing arguments fail at once with IllegalStateException, so callers never
                // receive null.
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 1: {
                BaseFragment fragment = (NoteListFragment) this.fragment;
                bundle = fragment.arguments;
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 2: {
                BaseFragment fragment = (AlertDialogFragment) this.fragment;
                bundle = fragment.arguments;
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 3: {
                BaseFragment fragment = (DateDialogFragment) this.fragment;
                bundle = fragment.arguments;
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 4: {
                BaseFragment fragment = (FeedbackDialogFragment) this.fragment;
                bundle = fragment.arguments;
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 5: {
                BaseFragment fragment = (TimeDialogFragment) this.fragment;
                bundle = fragment.arguments;
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            default: {
                BaseFragment fragment = (RecurrenceFragment) this.fragment;
                bundle = fragment.arguments;
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
        }
    }
}
