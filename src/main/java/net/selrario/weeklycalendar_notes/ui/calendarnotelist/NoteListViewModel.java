/*
 * Holds the note-list screen's date, search text and color, priority and status filters, and
 * exposes the loaded notes as a state flow. The constructor needs CalendarNoteRepository.instance
 * to be set already. It starts an asynchronous load and restores the filters from preferences only
 * when the save-filters toggle is on. onCleared always writes the three filters back. The update
 * methods each start a coroutine tied to this view model's lifetime.
 */
package net.selrario.weeklycalendar_notes.ui.calendarnotelist;

import net.selrario.weeklycalendar_notes.UserPreferences;


import java.util.ArrayList;

import net.selrario.weeklycalendar_notes.AppPreferences;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.BuildersKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.collections.CollectionsKt;



import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;



import java.util.Date;


import net.selrario.weeklycalendar_notes.data.CalendarNoteRepository;
import net.selrario.weeklycalendar_notes.model.CalendarNote;
import net.selrario.weeklycalendar_notes.model.CalendarNotePriority;
import net.selrario.weeklycalendar_notes.model.CalendarNoteStatus;

/**
 * A view model built with the date the list is for; every field is public and can be read or
 * changed directly as well as through the setters.
 */
public final class NoteListViewModel extends ViewModel {
    public int colorFilter;
    public Date date;
    public CalendarNotePriority priorityFilter;
    public String query;
    public final CalendarNoteRepository repository;
    /**
     * Holds the current note list; it starts as an empty list and is never reassigned, so callers
     * can keep collecting the same flow.
     */
    public final MutableStateFlow notes;
    public CalendarNoteStatus statusFilter;

    public NoteListViewModel(Date date) {
        this.date = date;
        CalendarNoteRepository instance = CalendarNoteRepository.instance;
        // A null singleton fails construction at once, so the repository must be initialized
        // before the first view model is created.
        if (instance == null) {
            throw new IllegalStateException("NoteRepository must be initialized");
        }
        this.repository = instance;
        this.notes = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        // The load runs in viewModelScope, so it is cancelled if the view model is cleared before
        // it finishes.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadAllNotesKt.loadAllNotes(this, continuation));
        // The search text always starts empty; unlike the filters, it is neither saved nor
        // restored.
        this.query = new String();
        // The toggle is read from AppPreferences while the filter values live in
        // UserPreferences.preferences. -1 is the color value whenever saving is off or nothing is stored.
        this.colorFilter = AppPreferences.preferences.getBoolean("note_list_save_filters", false) ? UserPreferences.preferences.getInt("note_list_color_filter", -1) : -1;
        CalendarNotePriority calendarNotePriority;
        if (AppPreferences.preferences.getBoolean("note_list_save_filters", false)) {
            // The stored int is an enum ordinal written by onCleared; for example, a saved ordinal
            // 2 comes back as getEntries().get(2). With nothing stored, index 0 gives the first
            // entry. An out-of-range value would make get throw.
            calendarNotePriority = CalendarNotePriority.getEntries().get(UserPreferences.preferences.getInt("note_list_priority_filter", 0));
        } else {
            calendarNotePriority = CalendarNotePriority.NONE;
        }
        this.priorityFilter = calendarNotePriority;
        CalendarNoteStatus calendarNoteStatus;
        if (AppPreferences.preferences.getBoolean("note_list_save_filters", false)) {
            // Restored the same way as the priority, from the ordinal that onCleared stores.
            calendarNoteStatus = CalendarNoteStatus.getEntries().get(UserPreferences.preferences.getInt("note_list_status_filter", 0));
        } else {
            calendarNoteStatus = CalendarNoteStatus.NONE;
        }
        this.statusFilter = calendarNoteStatus;
    }

    @Override
    public final void onCleared() {
        // The filters are written here whether or not the save toggle is on; the constructor
        // decides whether to read them back.
        int color = this.colorFilter;
        SharedPreferences sharedPreferences = UserPreferences.preferences;
        SharedPreferences.Editor colorEditor = sharedPreferences.edit();
        colorEditor.putInt("note_list_color_filter", color);
        colorEditor.apply();
        // Only the ordinal is stored, so reordering the enum's entries changes which value a saved
        // int restores to.
        int priorityOrdinal = this.priorityFilter.ordinal();
        SharedPreferences priorityPreferences = UserPreferences.preferences;
        SharedPreferences.Editor priorityEditor = priorityPreferences.edit();
        priorityEditor.putInt("note_list_priority_filter", priorityOrdinal);
        priorityEditor.apply();
        int statusOrdinal = this.statusFilter.ordinal();
        SharedPreferences statusPreferences = UserPreferences.preferences;
        SharedPreferences.Editor statusEditor = statusPreferences.edit();
        statusEditor.putInt("note_list_status_filter", statusOrdinal);
        // Each filter uses its own editor with apply, which returns without waiting for the write
        // to disk.
        statusEditor.apply();
    }

    public final void setStatusFilter(CalendarNoteStatus statusFilter) {
        // Only the field changes; no reload is launched from here.
        this.statusFilter = statusFilter;
    }

    public final void updateNote(CalendarNote note) {
        // Each call starts its own coroutine in viewModelScope, and this method returns before the
        // update runs.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UpdateNoteKt.updateNote(this, note, continuation));
    }

    public final void updateAllNote(ArrayList<CalendarNote> notes) {
        // The whole list is handed to one coroutine, which is cancelled along with viewModelScope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UpdateAllNoteKt.updateAllNote(this, notes, continuation));
    }

    public final void setPriorityFilter(CalendarNotePriority priorityFilter) {
        this.priorityFilter = priorityFilter;
    }

    public final void setDate(Date date) {
        this.date = date;
    }
}
