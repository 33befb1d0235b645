package app.calendarnote.nav;

import kotlin.jvm.functions.Function1;


import net.selrario.weeklycalendar_notes.model.CalendarNote;

/**
 * A function over notes that returns, boxed as a Boolean, the result of B3.g_2.a on the argument's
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
                z = B3.g_2.a(calendarNote.getId(), this.note.getId());
                break;
            default:
                CalendarNote calendarNote2 = (CalendarNote) obj;
                z = B3.g_2.a(calendarNote2.getId(), this.note.getId());
                break;
        }
        return Boolean.valueOf(z);
    }
}
