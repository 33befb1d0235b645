/*
 * Lookup tables that map each enum constant's ordinal to a small case number, for switch
 * statements over the note page type, priority and status enums. The tables are filled once when
 * the class initializes and are never reassigned. A constant missing at runtime raises
 * NoSuchFieldError, which is swallowed so that its slot stays 0, a value that matches none of the
 * assigned case numbers.
 */
package app.valtefen.actions;

import net.selrario.weeklycalendar_notes.model.CalendarNotePriority;
import net.selrario.weeklycalendar_notes.model.CalendarNoteStatus;
import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.CalendarNoteDetailsPageType;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$net$selrario$weeklycalendar_notes$ui$calendarnotedetails$CalendarNoteDetailsPageType;
    public static final int[] $SwitchMap$net$selrario$weeklycalendar_notes$model$CalendarNotePriority;
    public static final int[] $SwitchMap$net$selrario$weeklycalendar_notes$model$CalendarNoteStatus;

    static {
        // Sizing from values().length gives every ordinal a slot, including constants not listed
        // below, which keep 0.
        int[] pageTypes = new int[CalendarNoteDetailsPageType.values().length];
        try {
            pageTypes[CalendarNoteDetailsPageType.NEW_NOTE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[CalendarNoteDetailsPageType.UPDATE_NOTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$net$selrario$weeklycalendar_notes$ui$calendarnotedetails$CalendarNoteDetailsPageType = pageTypes;
        // Case numbers follow the listing order here, not the declaration order: NONE gets 4
        // whatever its ordinal.
        int[] priorities = new int[CalendarNotePriority.values().length];
        try {
            priorities[CalendarNotePriority.LOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            priorities[CalendarNotePriority.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            priorities[CalendarNotePriority.HIGH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            priorities[CalendarNotePriority.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$net$selrario$weeklycalendar_notes$model$CalendarNotePriority = priorities;
        // Same scheme for status: six constants numbered 1 to 6, with NONE last at 6.
        int[] statuses = new int[CalendarNoteStatus.values().length];
        try {
            statuses[CalendarNoteStatus.NOT_STARTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[CalendarNoteStatus.IN_PROGRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[CalendarNoteStatus.COMPLETED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[CalendarNoteStatus.ON_HOLD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[CalendarNoteStatus.CANCELLED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[CalendarNoteStatus.NONE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$net$selrario$weeklycalendar_notes$model$CalendarNoteStatus = statuses;
    }
}
