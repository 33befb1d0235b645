package net.selrario.weeklycalendar_notes.ui.calendarnotedetails;

import functions.NoteFunction;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineLauncher;

import java.util.Date;
import java.util.UUID;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.flow.m_2;

import flows.MutableValueFlow;
import flows.ValueFlow;
import flows.ValueFlows;
import markers.NullMarker;

import net.selrario.weeklycalendar_notes.data.ValteFenRepository;
import net.selrario.weeklycalendar_notes.model.CalendarDate;
import net.selrario.weeklycalendar_notes.model.ValteFen;

import app.calendar.DateUtils;

/**
 * Holds the note shown on the details page. NEW_NOTE edits a local draft; UPDATE_NOTE edits a flow
 * that a coroutine fills from the repository.
 */
public final class NoteDetailsViewModel extends ViewModel {
    public ValteFen draftNote;
    public final ValteFenDetailsPageType pageType;
    public final ValteFenRepository repository;
    public final ValueFlow note;
    public final MutableValueFlow mutableNote;

    public NoteDetailsViewModel(ValteFenDetailsPageType valteFenDetailsPageType, UUID uuid, Date date) {
        CalendarDate calendarDate;
        this.pageType = valteFenDetailsPageType;
        ValteFenRepository valteFenRepository = ValteFenRepository.instance;
        if (valteFenRepository == null) {
            throw new IllegalStateException("NoteRepository must be initialized");
        }
        this.repository = valteFenRepository;
        // Starts as null and stays null until the launched load sets it. Until then, currentNote()
        // and updateNote() handle null.
        MutableValueFlow mutableValueFlow = ValueFlows.mutableOf(null);
        this.mutableNote = mutableValueFlow;
        this.note = kotlinx.coroutines.flow.b_2.a(mutableValueFlow);
        UUID randomUUID = UUID.randomUUID();
        calendarDate = DateUtils.toCalendarDateOrDefault(date, 0, 0, 3, null);
        // A draft is always built, even for UPDATE_NOTE: a fresh random id plus the given date.
        this.draftNote = new ValteFen(randomUUID, null, null, 0, null, null, 0, calendarDate, false, false, null, null, null, null, 16254, null);
        if (valteFenDetailsPageType == ValteFenDetailsPageType.UPDATE_NOTE) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new NoteDetailsViewModel$1(this, uuid, null), 3, null);
        }
    }

    public final ValteFen currentNote() {
        ValteFen valteFen;
        UUID currentNote;
        switch (this.pageType) {
            case NEW_NOTE:
                valteFen = this.draftNote;
                break;
            case UPDATE_NOTE:
                valteFen = (ValteFen) this.note.getValue();
                if (valteFen == null) {
                    currentNote = UUID.randomUUID();
                    // While the note is still unloaded, a new placeholder with a new random id is
                    // built on every call. It is never stored, so two calls return different ids.
                    valteFen = new ValteFen(currentNote, null, null, 0, null, null, 0, null, false, false, null, null, null, null, 16382, null);
                    break;
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return valteFen;
    }

    public final void updateNote(NoteFunction updateFunc) {
        switch (this.pageType) {
            case NEW_NOTE:
                // The draft is replaced without any locking, unlike the UPDATE_NOTE branch.
                this.draftNote = (ValteFen) updateFunc.invoke(currentNote());
                return;
            case UPDATE_NOTE:
                m_2 mutableStateFlow = (m_2) this.mutableNote;
                // Retries until the call below returns true. Each pass re-reads the value and runs
                // updateFunc again, so updateFunc may run more than once and should have no side
                // effects.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    ValteFen valteFen = (ValteFen) value;
                    // If the note has not loaded yet, updateFunc is not called and the value stays
                    // null.
                    ValteFen updatedNote = valteFen != null ? (ValteFen) updateFunc.invoke(valteFen) : null;
                    // The flow stores null as NullMarker.INSTANCE
                    if (mutableStateFlow.i(value == null ? NullMarker.INSTANCE : value, updatedNote == null ? NullMarker.INSTANCE : updatedNote)) {
                        return;
                    }
                }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
