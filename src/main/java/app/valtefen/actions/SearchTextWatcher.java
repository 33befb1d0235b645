/*
 * Forwards each text change to either a note's view model or a note list search, casting target to
 * the fragment type that index implies. The note branches wrap the new text in
 * NoteTextUpdateFunction and, on a new-note page, call onNewNoteEdited, like the other note
 * listeners. The search branch acts only while the list fragment is attached, and either refreshes
 * the list from the query or, when the static flag is false, shows a snackbar instead.
 */
package app.valtefen.actions;

import com.google.android.gms.internal.measurement.y1_2;

import android.text.Editable;
import android.text.TextWatcher;


import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.snackbar.Snackbar;

import app.valtefen.nav.NavigationClickListener;

import net.selrario.weeklycalendar_notes.databinding.NoteListBinding;

import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.CalendarNoteDetailsPageType;
import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.CalendarNoteFragment;
import net.selrario.weeklycalendar_notes.ui.calendarnotelist.NoteListFragment;
import net.selrario.weeklycalendar_notes.ui.calendarnotelist.NoteListViewModel;
import net.selrario.weeklycalendar_notes.R;

/**
 * One watcher class serves three fields. Indexes 0 and 1 send note text changes, tagged 0 and 1,
 * to the view model. Any other index carries the note list's search query. afterTextChanged and beforeTextChanged
 * do nothing.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final int index;
    public final Object target;

    public SearchTextWatcher(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (this.index) {
            case 0:
                // The cast depends on the index given at construction: a NoteListFragment passed
                // with index 0 or 1 throws ClassCastException on the first keystroke.
                CalendarNoteFragment calendarNoteFragment = (CalendarNoteFragment) this.target;
                calendarNoteFragment.getViewModel().updateNote(new NoteTextUpdateFunction(0, text));
                if (calendarNoteFragment.getArgs().pageType == CalendarNoteDetailsPageType.NEW_NOTE) {
                    CalendarNoteFragment.onNewNoteEdited(calendarNoteFragment);
                }
                break;
            case 1:
                CalendarNoteFragment calendarNoteFragment2 = (CalendarNoteFragment) this.target;
                calendarNoteFragment2.getViewModel().updateNote(new NoteTextUpdateFunction(1, text));
                if (calendarNoteFragment2.getArgs().pageType == CalendarNoteDetailsPageType.NEW_NOTE) {
                    CalendarNoteFragment.onNewNoteEdited(calendarNoteFragment2);
                }
                break;
            default:
                // Passes the new query to the note list.
                // The note list's search query, as typed into its SearchView.
                {
                    String query = text.toString();
                    NoteListFragment noteListFragment = (NoteListFragment) this.target;
                    // The isAdded check skips text events while the list fragment is not attached,
                    // when getString in the snackbar branch would throw.
                    if (noteListFragment.isAdded()) {
                        if (y1_2.r) {
                            NoteListViewModel noteListViewModel = noteListFragment.getViewModel();
                            // The query is stored before requestListAndUpdateUi runs, so the
                            // refresh sees the new text; an empty query is stored and refreshed
                            // like any other.
                            noteListViewModel.query = query;
                            noteListFragment.requestListAndUpdateUi();
                        } else {
                            // Clearing the field to length 0 shows no snackbar, and this branch
                            // leaves the view model's query unchanged.
                            if (query.length() > 0) {
                                NoteListBinding noteListBinding = noteListFragment.binding;
                                // checkNotNull throws NullPointerException here if the binding
                                // field is null.
                                Intrinsics.checkNotNull(noteListBinding);
                                Snackbar snackbar = Snackbar.make(noteListBinding.getRoot(), noteListFragment.getString(R.string.pro_search), Snackbar.LENGTH_SHORT);
                                // The snackbar action runs NavigationClickListener case 3 on the
                                // list fragment.
                                snackbar.setAction(noteListFragment.getString(R.string.get_pro), new NavigationClickListener(noteListFragment, 3));
                                snackbar.show();
                            }
                        }
                    }
                }
                break;
        }
    }
}
