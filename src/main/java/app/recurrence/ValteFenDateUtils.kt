package app.recurrence

import net.selrario.weeklycalendar_notes.R
import net.selrario.weeklycalendar_notes.model.ValteFen
import net.selrario.weeklycalendar_notes.model.ValteFenPriority
import net.selrario.weeklycalendar_notes.model.ValteFenStatus
import android.content.Context
import android.view.View
import palette.NoteColors
import java.util.Calendar

/** What a note shows: its date as a Date, its colour and its icons. */
object ValteFenDateUtils {
    /** The note's date and time; CalendarDate keeps a 1-based month. */
    @JvmStatic
    fun toDate(note: ValteFen): java.util.Date {
        val date = note.calendarDate
        return Calendar.getInstance().apply {
            clear()
            set(date.dYear, date.dMonth - 1, date.dDay, date.dHour, date.dMin)
        }.time
    }

    @JvmStatic
    fun colorFor(note: ValteFen): Int = NoteColors.colors[note.colorNumber]

    /** A note with nothing to show in its footer: no priority, no repeat, no status. */
    @JvmStatic
    fun isCompactNote(note: ValteFen): Boolean =
        note.priority == ValteFenPriority.NONE && !note.isRecurring && note.status == ValteFenStatus.NONE

    @JvmStatic
    fun priorityIconRes(note: ValteFen): Int = when (note.priority) {
        ValteFenPriority.HIGH -> R.drawable.ic_priority_high
        ValteFenPriority.MEDIUM -> R.drawable.ic_priority_medium
        else -> R.drawable.ic_priority_low
    }

    @JvmStatic
    fun statusIconRes(note: ValteFen): Int = when (note.status) {
        ValteFenStatus.COMPLETED -> R.drawable.ic_status_completed
        ValteFenStatus.IN_PROGRESS -> R.drawable.ic_status_in_progress
        ValteFenStatus.ON_HOLD -> R.drawable.ic_status_on_hold
        ValteFenStatus.CANCELLED -> R.drawable.ic_status_cancelled
        else -> R.drawable.ic_status_not_started
    }

    /** The repeat icon shows for a note of a series. */
    @JvmStatic
    fun getMarkerIconVisibility(note: ValteFen): Int = if (note.isRecurring) View.VISIBLE else View.GONE

    /** The priority icon shows unless the note has no priority. */
    @JvmStatic
    fun getIconVisibility(note: ValteFen): Int = if (note.priority != ValteFenPriority.NONE) View.VISIBLE else View.GONE

    /** The progress shows for a note in progress or on hold that has a level. */
    @JvmStatic
    fun getProgressVisibility(note: ValteFen): Int =
        if ((note.status == ValteFenStatus.IN_PROGRESS || note.status == ValteFenStatus.ON_HOLD) && note.progressLevel != -1) View.VISIBLE else View.GONE

    /** The status icon shows unless the note has no status. */
    @JvmStatic
    fun getExtraIconVisibility(note: ValteFen): Int = if (note.status != ValteFenStatus.NONE) View.VISIBLE else View.GONE

    // The statuses a swipe steps through: without Pro only none, in progress and completed.
    private val freeStatuses = listOf(ValteFenStatus.NONE, ValteFenStatus.IN_PROGRESS, ValteFenStatus.COMPLETED)
    private val allStatuses = ValteFenStatus.entries

    private fun withStatus(note: ValteFen, status: ValteFenStatus): ValteFen =
        note.copy(
            status = status,
            progressLevel = if (status == ValteFenStatus.IN_PROGRESS || status == ValteFenStatus.ON_HOLD) note.progressLevel else -1,
        )

    private fun step(note: ValteFen, statuses: List<ValteFenStatus>, by: Int): ValteFen {
        val index = statuses.indexOf(note.status).coerceAtLeast(0)
        return withStatus(note, status = statuses[(index + by + statuses.size) % statuses.size])
    }

    /** A left swipe takes the previous status. */
    @JvmStatic
    fun afterSwipeLeft(note: ValteFen): ValteFen = step(note, freeStatuses, -1)

    @JvmStatic
    fun afterSwipeLeftAlt(note: ValteFen): ValteFen = step(note, allStatuses, -1)

    /** A right swipe takes the next status. */
    @JvmStatic
    fun afterSwipeRight(note: ValteFen): ValteFen = step(note, freeStatuses, 1)

    @JvmStatic
    fun afterSwipeRightAlt(note: ValteFen): ValteFen = step(note, allStatuses, 1)

    /** "Title: old status → new status". */
    @JvmStatic
    fun statusChangeMessage(note: ValteFen, context: Context, changed: ValteFen): String =
        "${note.title}: ${statusName(context, note.status)} → ${statusName(context, changed.status)}"

    private fun statusName(context: Context, status: ValteFenStatus): String = context.getString(
        when (status) {
            ValteFenStatus.NONE -> R.string.none
            ValteFenStatus.NOT_STARTED -> R.string.status_not_started
            ValteFenStatus.IN_PROGRESS -> R.string.status_in_progress
            ValteFenStatus.ON_HOLD -> R.string.status_on_hold
            ValteFenStatus.COMPLETED -> R.string.status_completed
            ValteFenStatus.CANCELLED -> R.string.status_cancelled
        }
    )
}
