/*
 * Describes one navigation action from the calendar screen to a note details screen, carrying the
 * page type, the note's UUID and its date. Navigation reads actionId to pick the route and
 * arguments for the values, and each read of arguments builds a new Bundle.
 */
package app.calendar.handlers

import android.os.Bundle
import androidx.navigation.NavDirections
import net.selrario.weeklycalendar_notes.R
import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.CalendarNoteDetailsPageType
import java.io.Serializable
import java.util.Date
import java.util.UUID

data class ActionCalendarFragmentToCalendarNoteFragment(
    val pageType: CalendarNoteDetailsPageType,
    val calendarNoteId: UUID,
    val calendarNoteDate: Date
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_calendar_fragment_to_calendar_note_fragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() = Bundle().apply {
            putSerializable("pageType", this@ActionCalendarFragmentToCalendarNoteFragment.pageType)
            // java.util.UUID implements Serializable, so the id is stored as is; the reader must
            // use the same key spelling.
            putSerializable("calendarNoteId", this@ActionCalendarFragmentToCalendarNoteFragment.calendarNoteId as Serializable)
            putSerializable("calendarNoteDate", this@ActionCalendarFragmentToCalendarNoteFragment.calendarNoteDate)
        }
}
