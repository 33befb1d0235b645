/*
 * Navigation action from the calendar screen to the date dialog. Each read of arguments builds a
 * new Bundle holding the dialog type and the date as Serializable entries under the keys
 * "dateDialogType" and "date", which the dialog must read back with the same keys.
 */
package app.calendar.handlers

import android.os.Bundle
import androidx.navigation.NavDirections
import net.selrario.weeklycalendar_notes.R
import net.selrario.weeklycalendar_notes.ui.dialogs.DateDialogType
import java.util.Date

data class ActionCalendarFragmentToDateDialogFragment(
    val dateDialogType: DateDialogType,
    val date: Date
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_calendar_fragment_to_date_dialog_fragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() = Bundle().apply {
            putSerializable("dateDialogType", this@ActionCalendarFragmentToDateDialogFragment.dateDialogType)
            putSerializable("date", this@ActionCalendarFragmentToDateDialogFragment.date)
        }
}
