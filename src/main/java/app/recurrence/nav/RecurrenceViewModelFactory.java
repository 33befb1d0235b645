package app.recurrence.nav;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Y_2;
import androidx.lifecycle.b0_2;

import java.util.UUID;

import net.selrario.weeklycalendar_notes.model.Recurrence;

public final class RecurrenceViewModelFactory implements b0_2 {
    public final UUID valteFenId;
    public final Recurrence recurrence;

    public RecurrenceViewModelFactory(Recurrence recurrence, UUID valteFenId) {
        this.recurrence = recurrence;
        this.valteFenId = valteFenId;
    }

    @Override // androidx.lifecycle.b0_2
    public final Y_2 a(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return new RecurrenceViewModel(this.recurrence, this.valteFenId);
    }
}
