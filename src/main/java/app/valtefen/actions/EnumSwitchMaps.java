package app.valtefen.actions;

import net.selrario.weeklycalendar_notes.model.ValteFenPriority;
import net.selrario.weeklycalendar_notes.model.ValteFenStatus;
import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.ValteFenDetailsPageType;

/**
 * Maps each enum ordinal to a fixed case number starting at 1. Switches on these enums therefore
 * keep working if the constants are reordered.
 */
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$net$selrario$weeklycalendar_notes$ui$calendarnotedetails$ValteFenDetailsPageType;
    public static final int[] $SwitchMap$net$selrario$weeklycalendar_notes$model$ValteFenPriority;
    public static final int[] $SwitchMap$net$selrario$weeklycalendar_notes$model$ValteFenStatus;

    static {
        // The arrays are sized from values(). A constant added later maps to 0, which matches no
        // case, until it is listed here.
        int[] pageTypes = new int[ValteFenDetailsPageType.values().length];
        try {
            // Each entry is guarded on its own. If a constant no longer exists, NoSuchFieldError
            // is swallowed and only that slot stays 0.
            pageTypes[ValteFenDetailsPageType.NEW_NOTE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[ValteFenDetailsPageType.UPDATE_NOTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$net$selrario$weeklycalendar_notes$ui$calendarnotedetails$ValteFenDetailsPageType = pageTypes;
        int[] priorities = new int[ValteFenPriority.values().length];
        try {
            priorities[ValteFenPriority.LOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            priorities[ValteFenPriority.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            priorities[ValteFenPriority.HIGH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            priorities[ValteFenPriority.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$net$selrario$weeklycalendar_notes$model$ValteFenPriority = priorities;
        int[] statuses = new int[ValteFenStatus.values().length];
        try {
            statuses[ValteFenStatus.NOT_STARTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[ValteFenStatus.IN_PROGRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[ValteFenStatus.COMPLETED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[ValteFenStatus.ON_HOLD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[ValteFenStatus.CANCELLED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[ValteFenStatus.NONE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$net$selrario$weeklycalendar_notes$model$ValteFenStatus = statuses;
    }
}
