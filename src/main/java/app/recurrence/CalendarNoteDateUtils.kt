package app.recurrence

import net.selrario.weeklycalendar_notes.R
import net.selrario.weeklycalendar_notes.model.CalendarNote
import net.selrario.weeklycalendar_notes.model.CalendarNotePriority
import net.selrario.weeklycalendar_notes.model.CalendarNoteStatus
import android.content.Context
import android.view.View
import net.selrario.weeklycalendar_notes.model.NoteColors
import java.util.Calendar

/** What a note shows: its date as a Date, its colour and its icons. */
object CalendarNoteDateUtils {
    /** The note's date and time; CalendarDate keeps a 1-based month. */
    @JvmStatic
    fun toDate(note: CalendarNote): java.util.Date {
        val date = note.calendarDate
        return Calendar.getInstance().apply {
            clear()
            set(date.dYear, date.dMonth - 1, date.dDay, date.dHour, date.dMin)
        }.time
    }

    @JvmStatic
    fun colorFor(note: CalendarNote): Int = NoteColors.colors[note.colorNumber]

    /** A note with nothing to show in its footer: no priority, no repeat, no status. */
    @JvmStatic
    fun isCompactNote(note: CalendarNote): Boolean =
        note.priority == CalendarNotePriority.NONE && !note.isRecurring && note.status == CalendarNoteStatus.NONE

    @JvmStatic
    fun priorityIconRes(note: CalendarNote): Int = when (note.priority) {
        CalendarNotePriority.HIGH -> R.drawable.ic_priority_high
        CalendarNotePriority.MEDIUM -> R.drawable.ic_priority_medium
        else -> R.drawable.ic_priority_low
    }

    @JvmStatic
    fun statusIconRes(note: CalendarNote): Int = when (note.status) {
        CalendarNoteStatus.COMPLETED -> R.drawable.ic_status_completed
        CalendarNoteStatus.IN_PROGRESS -> R.drawable.ic_status_in_progress
        CalendarNoteStatus.ON_HOLD -> R.drawable.ic_status_on_hold
        CalendarNoteStatus.CANCELLED -> R.drawable.ic_status_cancelled
        else -> R.drawable.ic_status_not_started
    }

    /** The repeat icon shows for a note of a series. */
    @JvmStatic
    fun getMarkerIconVisibility(note: CalendarNote): Int = if (note.isRecurring) View.VISIBLE else View.GONE

    /** The priority icon shows unless the note has no priority. */
    @JvmStatic
    fun getIconVisibility(note: CalendarNote): Int = if (note.priority != CalendarNotePriority.NONE) View.VISIBLE else View.GONE

    /** The progress shows for a note in progress or on hold that has a level. */
    @JvmStatic
    fun getProgressVisibility(note: CalendarNote): Int =
        if ((note.status == CalendarNoteStatus.IN_PROGRESS || note.status == CalendarNoteStatus.ON_HOLD) && note.progressLevel != -1) View.VISIBLE else View.GONE

    /** The status icon shows unless the note has no status. */
    @JvmStatic
    fun getExtraIconVisibility(note: CalendarNote): Int = if (note.status != CalendarNoteStatus.NONE) View.VISIBLE else View.GONE

    // The statuses a swipe steps through: without Pro only none, in progress and completed.
    private val freeStatuses = listOf(CalendarNoteStatus.NONE, CalendarNoteStatus.IN_PROGRESS, CalendarNoteStatus.COMPLETED)
    private val allStatuses = CalendarNoteStatus.entries

    private fun withStatus(note: CalendarNote, status: CalendarNoteStatus): CalendarNote =
        note.copy(
            status = status,
            progressLevel = if (status == CalendarNoteStatus.IN_PROGRESS || status == CalendarNoteStatus.ON_HOLD) note.progressLevel else -1,
        )

    private fun step(note: CalendarNote, statuses: List<CalendarNoteStatus>, by: Int): CalendarNote {
        val index = statuses.indexOf(note.status).coerceAtLeast(0)
        return withStatus(note, status = statuses[(index + by + statuses.size) % statuses.size])
    }

    /** A left swipe takes the previous status. */
    @JvmStatic
    fun afterSwipeLeft(note: CalendarNote): CalendarNote = step(note, freeStatuses, -1)

    @JvmStatic
    fun afterSwipeLeftAlt(note: CalendarNote): CalendarNote = step(note, allStatuses, -1)

    /** A right swipe takes the next status. */
    @JvmStatic
    fun afterSwipeRight(note: CalendarNote): CalendarNote = step(note, freeStatuses, 1)

    @JvmStatic
    fun afterSwipeRightAlt(note: CalendarNote): CalendarNote = step(note, allStatuses, 1)

    /** "Title: old status → new status". */
    @JvmStatic
    fun statusChangeMessage(note: CalendarNote, context: Context, changed: CalendarNote): String =
        "${note.title}: ${statusName(context, note.status)} → ${statusName(context, changed.status)}"

    private fun statusName(context: Context, status: CalendarNoteStatus): String = context.getString(
        when (status) {
            CalendarNoteStatus.NONE -> R.string.none
            CalendarNoteStatus.NOT_STARTED -> R.string.status_not_started
            CalendarNoteStatus.IN_PROGRESS -> R.string.status_in_progress
            CalendarNoteStatus.ON_HOLD -> R.string.status_on_hold
            CalendarNoteStatus.COMPLETED -> R.string.status_completed
            CalendarNoteStatus.CANCELLED -> R.string.status_cancelled
        }
    )
}
