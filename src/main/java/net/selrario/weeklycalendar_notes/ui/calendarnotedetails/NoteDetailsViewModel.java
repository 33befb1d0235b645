package net.selrario.weeklycalendar_notes.ui.calendarnotedetails;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.Date;
import java.util.UUID;

import kotlin.NoWhenBranchMatchedException;


import net.selrario.weeklycalendar_notes.data.CalendarNoteRepository;
import net.selrario.weeklycalendar_notes.model.CalendarDate;
import net.selrario.weeklycalendar_notes.model.CalendarNote;
import net.selrario.weeklycalendar_notes.model.CalendarNotePriority;
import net.selrario.weeklycalendar_notes.model.CalendarNoteStatus;

import app.calendar.DateUtils;

/**
 * Holds the note shown on the details page. NEW_NOTE edits a local draft; UPDATE_NOTE edits a flow
 * that a coroutine fills from the repository.
 */
public final class NoteDetailsViewModel extends ViewModel {
    public CalendarNote draftNote;
    public final CalendarNoteDetailsPageType pageType;
    public final CalendarNoteRepository repository;
    public final StateFlow<CalendarNote> note;
    public final MutableStateFlow<CalendarNote> mutableNote;
    // The note as it was loaded (UPDATE_NOTE): discarding changes restores from it.
    public CalendarNote originalNote;

    public NoteDetailsViewModel(CalendarNoteDetailsPageType pageType, UUID noteId, Date date) {
        CalendarDate calendarDate;
        this.pageType = pageType;
        CalendarNoteRepository calendarNoteRepository = CalendarNoteRepository.instance;
        if (calendarNoteRepository == null) {
            throw new IllegalStateException("NoteRepository must be initialized");
        }
        this.repository = calendarNoteRepository;
        // Starts as null and stays null until the launched load sets it. Until then, currentNote()
        // and updateNote() handle null.
        MutableStateFlow<CalendarNote> mutableValueFlow = StateFlowKt.MutableStateFlow(null);
        this.mutableNote = mutableValueFlow;
        this.note = FlowKt.asStateFlow(mutableValueFlow);
        UUID randomUUID = UUID.randomUUID();
        calendarDate = DateUtils.toCalendarDateOrDefault(date, 0, 0, 3, null);
        // A draft is always built, even for UPDATE_NOTE: a fresh random id plus the given date.
        this.draftNote = new CalendarNote(randomUUID, "", "", 0, CalendarNotePriority.NONE, CalendarNoteStatus.NONE, -1, calendarDate);
        if (pageType == CalendarNoteDetailsPageType.UPDATE_NOTE) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadNoteKt.loadNote(this, noteId, continuation));
        }
    }

    public final CalendarNote currentNote() {
        CalendarNote calendarNote;
        UUID placeholderId;
        switch (this.pageType) {
            case NEW_NOTE:
                calendarNote = this.draftNote;
                break;
            case UPDATE_NOTE:
                calendarNote = this.note.getValue();
                if (calendarNote == null) {
                    placeholderId = UUID.randomUUID();
                    // While the note is still unloaded, a new placeholder with a new random id is
                    // built on every call. It is never stored, so two calls return different ids.
                    calendarNote = new CalendarNote(placeholderId);
                    break;
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return calendarNote;
    }

    public final void updateNote(Function1 updateFunc) {
        switch (this.pageType) {
            case NEW_NOTE:
                // The draft is replaced without any locking, unlike the UPDATE_NOTE branch.
                this.draftNote = (CalendarNote) updateFunc.invoke(currentNote());
                return;
            case UPDATE_NOTE:
                MutableStateFlow mutableStateFlow = this.mutableNote;
                // Retries until the call below returns true. Each pass re-reads the value and runs
                // updateFunc again, so updateFunc may run more than once and should have no side
                // effects.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    CalendarNote calendarNote = (CalendarNote) value;
                    // If the note has not loaded yet, updateFunc is not called and the value stays
                    // null.
                    CalendarNote updatedNote = calendarNote != null ? (CalendarNote) updateFunc.invoke(calendarNote) : null;
                    if (mutableStateFlow.compareAndSet(value, updatedNote)) {
                        return;
                    }
                }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Stores the current note: a new note is added, an existing one updated.
     */
    public final void saveCalendarNote() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) ->
                this.pageType == CalendarNoteDetailsPageType.NEW_NOTE
                        ? SaveCalendarNoteAddKt.saveCalendarNoteAdd(this, continuation)
                        : SaveCalendarNoteUpdateKt.saveCalendarNoteUpdate(this, continuation));
    }
}
