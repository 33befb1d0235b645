/*
 * Navigation action from the calendar screen to the recurrence screen. Each read of arguments
 * builds a new Bundle in which the recurrence is stored as a Parcelable under "recurrence" and the
 * note id as a Serializable under "calendarNoteId".
 */
package app.calendar.handlers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import net.selrario.weeklycalendar_notes.R
import net.selrario.weeklycalendar_notes.model.Recurrence
import java.io.Serializable
import java.util.UUID

data class ActionCalendarFragmentToRecurrenceFragment(
    val recurrence: Recurrence,
    val calendarNoteId: UUID
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_calendar_fragment_to_recurrence_fragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() = Bundle().apply {
            putParcelable("recurrence", this@ActionCalendarFragmentToRecurrenceFragment.recurrence as Parcelable)
            putSerializable("calendarNoteId", this@ActionCalendarFragmentToRecurrenceFragment.calendarNoteId as Serializable)
        }
}
