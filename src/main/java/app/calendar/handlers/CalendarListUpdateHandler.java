package app.calendar.handlers;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import net.selrario.weeklycalendar_notes.ui.calendar.CalendarFragment;

/**
 * Passes each emitted list to CalendarFragment.applyNotes. Both index values behave the same, the
 * continuation is unused, and the result is always Unit.
 */
public final class CalendarListUpdateHandler implements FlowCollector {
    public final int index;
    public final CalendarFragment fragment;

    public CalendarListUpdateHandler(CalendarFragment calendarFragment, int index) {
        this.index = index;
        this.fragment = calendarFragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.index) {
            case 0:
                // The unchecked cast throws ClassCastException for any non-List value.
                this.fragment.applyNotes((List) value);
                return Unit.INSTANCE;
            default:
                this.fragment.applyNotes((List) value);
                return Unit.INSTANCE;
        }
    }
}
