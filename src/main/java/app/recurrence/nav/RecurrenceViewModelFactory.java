/*
 * Gives the ViewModel provider a RecurrenceViewModel seeded with the recurrence and note id passed
 * at construction.
 */
package app.recurrence.nav;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.ViewModel;


import java.util.UUID;

import net.selrario.weeklycalendar_notes.model.Recurrence;

public final class RecurrenceViewModelFactory implements ViewModelProvider.Factory {
    public final UUID calendarNoteId;
    public final Recurrence recurrence;

    public RecurrenceViewModelFactory(Recurrence recurrence, UUID calendarNoteId) {
        this.recurrence = recurrence;
        this.calendarNoteId = calendarNoteId;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return new RecurrenceViewModel(this.recurrence, this.calendarNoteId);
    }
}
