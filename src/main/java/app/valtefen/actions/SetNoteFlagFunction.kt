package app.valtefen.actions

import net.selrario.weeklycalendar_notes.model.CalendarNote

/**
 * Sets isTimeEnabled to flag on the returned note, whatever the old value was.
 */
class SetNoteFlagFunction(
    val flag: Boolean,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val oldCalendarNote = arg as CalendarNote
        return oldCalendarNote.copy(isTimeEnabled = flag)
    }
}
