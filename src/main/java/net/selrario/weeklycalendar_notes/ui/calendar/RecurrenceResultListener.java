package net.selrario.weeklycalendar_notes.ui.calendar;

import functions.ResultListener;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.gson.reflect.TypeToken;

import json.JsonConverter;

import coroutines.CoroutineLauncher;

import java.util.UUID;

import lang.UnitValue;

import net.selrario.weeklycalendar_notes.data.ValteFenRepository;
import net.selrario.weeklycalendar_notes.model.Recurrence;

/**
 * Takes the recurrence result, decodes the recurrence and the note id from JSON strings in the
 * bundle, and hands both to the repository in a coroutine.
 */
public final class RecurrenceResultListener implements ResultListener {
    public final CalendarFragment fragment;

    @Override
    public Object onResult(Object obj, Object obj2) {
        // The generic entry casts the request key to String and the result to Bundle; it always
        // returns Unit.
        onResult((String) obj, (Bundle) obj2);
        return UnitValue.INSTANCE;
    }

    public RecurrenceResultListener(CalendarFragment calendarFragment) {
        this.fragment = calendarFragment;
    }

    private void onResult(String str, Bundle bundle) {
        String string = bundle.getString("bundle_key_recurrence");
        TypeToken typeToken = new CalendarFragment$onResume$3$itemTypeRecurrence$1();
        Object fromJson = new JsonConverter().fromJson(string, new TypeToken<>(typeToken.b));
        Recurrence recurrence = (Recurrence) fromJson;
        String string2 = bundle.getString("bundle_key_calendar_note_id");
        TypeToken typeToken2 = new CalendarFragment$onResume$3$itemTypeValteFenId$1();
        Object fromJson2 = new JsonConverter().fromJson(string2, new TypeToken<>(typeToken2.b));
        UUID uuid = (UUID) fromJson2;
        ValteFenRepository repository = ValteFenRepository.instance;
        // The repository must exist before any result arrives. This fails on the calling thread
        // rather than inside the coroutine.
        if (repository == null) {
            throw new IllegalStateException("NoteRepository must be initialized");
        }
        // The work runs in a lifecycle scope, so it is cancelled together with that scope.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment.r()), null, null, new CalendarFragment$onResume$3$1(repository, uuid, recurrence, null), 3, null);
    }
}
