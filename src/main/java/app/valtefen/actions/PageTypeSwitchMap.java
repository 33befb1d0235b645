/*
 * Builds once, at class initialization, a table from CalendarNoteDetailsPageType ordinal to a case
 * number: NEW_NOTE gives 1, UPDATE_NOTE gives 2, any other constant gives 0.
 */
package app.valtefen.actions;

import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.CalendarNoteDetailsPageType;

public abstract class PageTypeSwitchMap {
    public static final int[] $SwitchMap$net$selrario$weeklycalendar_notes$ui$calendarnotedetails$CalendarNoteDetailsPageType;

    static {
        // Sized from values() so every ordinal is a valid index; unassigned slots stay 0.
        int[] mapping = new int[CalendarNoteDetailsPageType.values().length];
        try {
            mapping[CalendarNoteDetailsPageType.NEW_NOTE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CalendarNoteDetailsPageType.UPDATE_NOTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$net$selrario$weeklycalendar_notes$ui$calendarnotedetails$CalendarNoteDetailsPageType = mapping;
    }
}
