package app.calendar.handlers;

import java.util.List;

import net.selrario.weeklycalendar_notes.ui.calendar.CalendarFragment;

/**
 * Passes each emitted list to CalendarFragment.applyNotes. Both index values behave the same, the
 * continuation is unused, and the result is always n3.i.a.
 */
public final class CalendarListUpdateHandler implements N3.b_2 {
    public final int index;
    public final CalendarFragment fragment;

    public CalendarListUpdateHandler(CalendarFragment calendarFragment, int index) {
        this.index = index;
        this.fragment = calendarFragment;
    }

    @Override
    public final Object a(Object obj, r3.b_2 continuation) {
        switch (this.index) {
            case 0:
                // The unchecked cast throws ClassCastException for any non-List value.
                CalendarFragment.applyNotes(this.fragment, (List) obj);
                return n3.i.a;
            default:
                CalendarFragment.applyNotes(this.fragment, (List) obj);
                return n3.i.a;
        }
    }
}
