package app.valtefen.nav;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;


import net.selrario.weeklycalendar_notes.model.CalendarNote;

/**
 * A function over notes that returns, boxed as a Boolean, the result of Intrinsics.areEqual on the argument's
 * id and the captured note's id.
 */
public final class NoteIdMatcher implements Function1 {
    public final int kind;
    public final CalendarNote note;

    public NoteIdMatcher(CalendarNote note, int kind) {
        this.kind = kind;
        this.note = note;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean matches;
        // Both kinds run the same code, so kind never changes the result. A non-CalendarNote
        // argument throws ClassCastException.
        switch (this.kind) {
            case 0:
                CalendarNote other = (CalendarNote) obj;
                matches = Intrinsics.areEqual(other.getId(), this.note.getId());
                break;
            default:
                CalendarNote other2 = (CalendarNote) obj;
                matches = Intrinsics.areEqual(other2.getId(), this.note.getId());
                break;
        }
        return Boolean.valueOf(matches);
    }
}
