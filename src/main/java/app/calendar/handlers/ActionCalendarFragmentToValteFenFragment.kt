package app.calendar.handlers

import android.os.Bundle
import androidx.navigation.NavDirections
import net.selrario.weeklycalendar_notes.R
import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.ValteFenDetailsPageType
import java.io.Serializable
import java.util.Date
import java.util.UUID

/**
 * Arguments for opening one note's detail page. The Bundle keys must stay in step with the names
 * the destination reads these values back by.
 */
data class ActionCalendarFragmentToValteFenFragment(
    val pageType: ValteFenDetailsPageType,
    val valteFenId: UUID,
    val valteFenDate: Date
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_calendar_fragment_to_calendar_note_fragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() = Bundle().apply {
            putSerializable("pageType", this@ActionCalendarFragmentToValteFenFragment.pageType)
            // UUID implements Serializable, so this cast always succeeds.
            putSerializable("valteFenId", this@ActionCalendarFragmentToValteFenFragment.valteFenId as Serializable)
            putSerializable("valteFenDate", this@ActionCalendarFragmentToValteFenFragment.valteFenDate)
        }
}
