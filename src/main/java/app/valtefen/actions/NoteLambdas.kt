package app.valtefen.actions

import net.selrario.weeklycalendar_notes.model.CalendarNote

/**
 * Resets of a Pro-only choice on the note details form: kind 5 turns the time off, kind 6 takes the
 * first colour.
 */
class NoteLambdas(val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val note = arg as CalendarNote
        return when (kind) {
            5 -> note.copy(isTimeEnabled = false)
            else -> note.copy(colorNumber = 0)
        }
    }
}
