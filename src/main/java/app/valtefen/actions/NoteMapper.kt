package app.valtefen.actions

import app.calendar.DateUtils
import net.selrario.weeklycalendar_notes.databinding.CalendarNoteBinding
import net.selrario.weeklycalendar_notes.model.CalendarNote
import net.selrario.weeklycalendar_notes.model.CalendarNotePriority
import java.util.Date

/**
 * Edits of the note details form: kind 6 sets the note's date and time from a Date, kind 7 its
 * priority from the checked priority chip.
 */
class NoteMapper(val kind: Int, val value: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val note = arg as CalendarNote
        return when (kind) {
            6 -> {
                val date = value as Date
                note.copy(calendarDate = DateUtils.toCalendarDate(date, DateUtils.getHour(date), DateUtils.getMinute(date)))
            }
            else -> {
                val binding = value as CalendarNoteBinding
                note.copy(
                    priority = if (binding.lowPriorityChip.isChecked) CalendarNotePriority.LOW
                    else if (binding.mediumPriorityChip.isChecked) CalendarNotePriority.MEDIUM
                    else if (binding.highPriorityChip.isChecked) CalendarNotePriority.HIGH
                    else CalendarNotePriority.NONE
                )
            }
        }
    }
}
