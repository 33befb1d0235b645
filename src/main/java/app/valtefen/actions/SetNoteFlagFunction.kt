package app.valtefen.actions

import net.selrario.weeklycalendar_notes.model.CalendarNote

/**
 * Sets isTimeEnabled to timeEnabled on the returned note, whatever the old value was.
 */
class SetNoteFlagFunction(
    val timeEnabled: Boolean,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val oldCalendarNote = arg as CalendarNote
        return oldCalendarNote.copy(isTimeEnabled = timeEnabled)
    }
}
