/*
 * Describes the navigation action from the calendar screen to the note list; each read of
 * arguments builds a new Bundle holding the date under "listPageDate".
 */
package app.calendar.handlers

import android.os.Bundle
import androidx.navigation.NavDirections
import net.selrario.weeklycalendar_notes.R
import java.util.Date

data class ActionCalendarFragmentToCalendarNoteList(
    val listPageDate: Date
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_calendar_fragment_to_calendar_note_list

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() = Bundle().apply {
            putSerializable("listPageDate", this@ActionCalendarFragmentToCalendarNoteList.listPageDate)
        }
}
