package net.selrario.weeklycalendar_notes.ui.calendar;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.UUID;

import net.selrario.weeklycalendar_notes.data.CalendarNoteRepository;
import net.selrario.weeklycalendar_notes.model.Recurrence;

/**
 * Takes the recurrence result, decodes the recurrence and the note id from JSON strings in the
 * bundle, and hands both to the repository in a coroutine.
 */
public final class RecurrenceResultListener implements Function2<Object, Object, Unit> {
    public final CalendarFragment fragment;

    @Override
    public Unit invoke(Object requestKey, Object result) {
        // The generic entry casts the request key to String and the result to Bundle; it always
        // returns Unit.
        onResult((String) requestKey, (Bundle) result);
        return Unit.INSTANCE;
    }

    public RecurrenceResultListener(CalendarFragment calendarFragment) {
        this.fragment = calendarFragment;
    }

    private void onResult(String requestKey, Bundle bundle) {
        String recurrenceJson = bundle.getString("bundle_key_recurrence");
        TypeToken recurrenceTypeToken = new RecurrenceTypeToken();
        Object recurrenceObject = new Gson().fromJson(recurrenceJson, TypeToken.get(recurrenceTypeToken.getType()));
        Recurrence recurrence = (Recurrence) recurrenceObject;
        String noteIdJson = bundle.getString("bundle_key_calendar_note_id");
        TypeToken noteIdTypeToken = new CalendarNoteIdTypeToken();
        Object noteIdObject = new Gson().fromJson(noteIdJson, TypeToken.get(noteIdTypeToken.getType()));
        UUID noteId = (UUID) noteIdObject;
        CalendarNoteRepository repository = CalendarNoteRepository.instance;
        // The repository must exist before any result arrives. This fails on the calling thread
        // rather than inside the coroutine.
        if (repository == null) {
            throw new IllegalStateException("NoteRepository must be initialized");
        }
        // The work runs in a lifecycle scope, so it is cancelled together with that scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> this.fragment.copyRecurrenceNotes(repository, noteId, recurrence, continuation));
    }
}
