/*
 * Keeps the Recurrence being edited and its calendar note id. The listeners replace recurrence by
 * assignment, while the id stays fixed.
 */
package app.recurrence.nav;

import androidx.lifecycle.ViewModel;


import java.util.UUID;

import net.selrario.weeklycalendar_notes.model.Recurrence;

public final class RecurrenceViewModel extends ViewModel {
    public final UUID calendarNoteId;
    public Recurrence recurrence;

    public RecurrenceViewModel(Recurrence recurrence, UUID calendarNoteId) {
        this.recurrence = recurrence;
        this.calendarNoteId = calendarNoteId;
    }
}
