/*
 * Returns, on each invoke, the arguments Bundle of one held fragment. The fragment is cast to one
 * of seven fragment types picked by the integer kind. A null Bundle makes the call throw
 * IllegalStateException instead of returning. Nothing is cached, so every call reads the
 * fragment's current arguments.
 */
package app.valtefen.actions;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.CalendarNoteFragment;
import net.selrario.weeklycalendar_notes.ui.calendarnotelist.NoteListFragment;
import net.selrario.weeklycalendar_notes.ui.dialogs.AlertDialogFragment;
import net.selrario.weeklycalendar_notes.ui.dialogs.DateDialogFragment;
import net.selrario.weeklycalendar_notes.ui.dialogs.FeedbackDialogFragment;
import net.selrario.weeklycalendar_notes.ui.dialogs.TimeDialogFragment;
import net.selrario.weeklycalendar_notes.ui.recurrence.RecurrenceFragment;

public final class FragmentArgsProvider implements Function0 {
    // Selects which fragment type the arguments belong to.
    public final int kind;
    /**
     * Must be an instance of the type that kind selects, or invoke fails with ClassCastException;
     * the constructor does not check this.
     */
    public final Fragment fragment;

    public FragmentArgsProvider(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Bundle bundle;
        // Mapping of kind: 0 CalendarNoteFragment, 1 NoteListFragment, 2 AlertDialogFragment, 3
        // DateDialogFragment, 4 FeedbackDialogFragment, 5 TimeDialogFragment, and any other value
        // RecurrenceFragment.
        switch (kind) {
            case 0: {
                // For example, kind 0 with a NoteListFragment throws ClassCastException here,
                // while a null fragment passes the cast and then fails on getArguments.
                Fragment fragment = (CalendarNoteFragment) this.fragment;
                bundle = fragment.getArguments();
                if (bundle == null) {
                    // The message includes the fragment's toString so the failing instance can be
                    // identified.
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 1: {
                Fragment fragment = (NoteListFragment) this.fragment;
                bundle = fragment.getArguments();
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 2: {
                Fragment fragment = (AlertDialogFragment) this.fragment;
                bundle = fragment.getArguments();
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 3: {
                Fragment fragment = (DateDialogFragment) this.fragment;
                bundle = fragment.getArguments();
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 4: {
                Fragment fragment = (FeedbackDialogFragment) this.fragment;
                bundle = fragment.getArguments();
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 5: {
                Fragment fragment = (TimeDialogFragment) this.fragment;
                bundle = fragment.getArguments();
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            // Catches 6 and every other integer, including negatives such as -1.
            default: {
                Fragment fragment = (RecurrenceFragment) this.fragment;
                bundle = fragment.getArguments();
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
        }
    }
}
