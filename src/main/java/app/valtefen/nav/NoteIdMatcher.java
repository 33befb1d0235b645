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

    public NoteIdMatcher(CalendarNote calendarNote, int i) {
        this.kind = i;
        this.note = calendarNote;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        // Both kinds run the same code, so kind never changes the result. A non-CalendarNote
        // argument throws ClassCastException.
        switch (this.kind) {
            case 0:
                CalendarNote calendarNote = (CalendarNote) obj;
                z = Intrinsics.areEqual(calendarNote.getId(), this.note.getId());
                break;
            default:
                CalendarNote calendarNote2 = (CalendarNote) obj;
                z = Intrinsics.areEqual(calendarNote2.getId(), this.note.getId());
                break;
        }
        return Boolean.valueOf(z);
    }
}
