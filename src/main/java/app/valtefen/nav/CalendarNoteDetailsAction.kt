package app.valtefen.nav

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import java.util.Date
import java.util.UUID
import androidx.navigation.NavDirections
import net.selrario.weeklycalendar_notes.R
import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.CalendarNoteDetailsPageType

/**
 * Directions for the global calendar-note action. Each property becomes one Bundle entry, keyed by
 * its own name.
 */
data class CalendarNoteDetailsAction(
    val pageType: CalendarNoteDetailsPageType,
    val calendarNoteId: UUID,
    val calendarNoteDate: Date,
) : NavDirections {
    /**
     * Builds a new Bundle on every call, so no two callers share one instance.
     */
    override val arguments: Bundle get() = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(CalendarNoteDetailsPageType::class.java)) {
            putParcelable("pageType", pageType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CalendarNoteDetailsPageType::class.java)) {
            putSerializable("pageType", pageType)
        } else {
            throw UnsupportedOperationException("${CalendarNoteDetailsPageType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        // java.util.UUID implements Serializable but not Parcelable, so this always takes the
        // putSerializable branch. The cast and the throw are never reached.
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
            putParcelable("calendarNoteId", calendarNoteId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
            putSerializable("calendarNoteId", calendarNoteId)
        } else {
            throw UnsupportedOperationException("${UUID::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        // The same holds for java.util.Date, which is also stored with putSerializable.
        if (Parcelable::class.java.isAssignableFrom(Date::class.java)) {
            putParcelable("calendarNoteDate", calendarNoteDate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Date::class.java)) {
            putSerializable("calendarNoteDate", calendarNoteDate)
        } else {
            throw UnsupportedOperationException("${Date::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override val actionId: Int get() = R.id.action_global_calendar_note

    override fun toString(): String =
        "ActionCalendarNoteListToCalendarNoteFragment(pageType=$pageType, calendarNoteId=$calendarNoteId, calendarNoteDate=$calendarNoteDate)"
}
