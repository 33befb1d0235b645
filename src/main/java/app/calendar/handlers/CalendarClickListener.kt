package app.calendar.handlers

import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.calendar.DateUtils
import app.calendar.colors.ChipColorMap
import net.selrario.weeklycalendar_notes.R
import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.ValteFenDetailsPageType
import net.selrario.weeklycalendar_notes.ui.calendarnotelist.NoteListFragment
import net.selrario.weeklycalendar_notes.ui.recurrence.RecurrenceFragment
import java.util.Date
import java.util.UUID

// kind 0: owner is a CalendarWeekFragment, value a Date and index a day offset
// kind 1: owner is a NoteListFragment, value a RadioButton and index a color filter index
// kind 2: owner is a RecurrenceFragment, value a CheckBox and index a weekday checkbox index
class CalendarClickListener(

    val owner: Fragment,
    val value: Any,

    val index: Int,
    val kind: Int
) : View.OnClickListener {

    // index is checkbox index if owner RecurrenceFragment
    constructor(index: Int, owner: RecurrenceFragment, value: CheckBox) : this(owner, value, index, 2)


    /**
     * kind decides how owner and value are cast. If their actual types do not match kind, the
     * click throws ClassCastException.
     */
    override fun onClick(v: View?) {

        // Every kind other than 0 and 1 falls through to the recurrence branch.
        when (kind) {



            // open a new ValteFen for the clicked day
            0 -> {

                val thisFrag = owner as CalendarWeekFragment

                val date = value as Date

                val backStackEntry = thisFrag.findNavController().currentBackStackEntry

                // With no current back stack entry this comparison is false and the tap is
                // ignored. Navigation happens only when the current destination has this id.
                if (backStackEntry?.destination?.id == R.id.action_hamburger_menu_show_calendar_fragment) {

                    // Each tap gets a fresh random note id. The note date is value shifted by
                    // index days.
                    thisFrag.findNavController().navigate(
                        ActionCalendarFragmentToValteFenFragment(ValteFenDetailsPageType.NEW_NOTE, UUID.randomUUID(), DateUtils.addDays(date, index))
                    )
                }
            }



            // set up color filter for the note list
            1 -> {

                val thisFrag = owner as NoteListFragment
                val view = value as View

                val viewModel = thisFrag.viewModel

                if (!(view as RadioButton).isChecked) {

                    // -1 marks no color filter. The list is still re-requested below.
                    viewModel.currentColorFilter = -1
                }
                else {

                    viewModel.currentColorFilter = index

                    thisFrag.getBinding().colorFilterChip.isCloseIconVisible = true
                    thisFrag.getBinding().colorFilterChip.isChecked = true

                    // currentColorFilter indexes ChipColorMap.colors, so index must be a valid
                    // position in that array.
                    thisFrag.getBinding().colorFilterChip.setChipBackgroundColorResource(
                        ChipColorMap.colors[thisFrag.viewModel.currentColorFilter])
                }

                thisFrag.requestListAndUpdateUi()
            }



            // update the weekday of the recurrence for the clicked checkbox
            else -> {

                val thisFrag = owner as RecurrenceFragment

                val checkbox = value as CheckBox
                val isChecked = checkbox.isChecked

                // Indices are Sunday-first, from 0 for Sunday through 6 for Saturday. Any other
                // index leaves the recurrence unchanged.
                when (index) {

                     0 -> thisFrag.getViewModel().recurrence =
                        thisFrag.getViewModel().recurrence.copy(bySunday = isChecked)

                    1 -> thisFrag.getViewModel().recurrence =
                        thisFrag.getViewModel().recurrence.copy(byMonday = isChecked)

                    2 -> thisFrag.getViewModel().recurrence =
                        thisFrag.getViewModel().recurrence.copy(byTuesday = isChecked)

                    3 -> thisFrag.getViewModel().recurrence =
                        thisFrag.getViewModel().recurrence.copy(byWednesday = isChecked)

                    4 -> thisFrag.getViewModel().recurrence =
                        thisFrag.getViewModel().recurrence.copy(byThursday = isChecked)

                    5 -> thisFrag.getViewModel().recurrence =
                        thisFrag.getViewModel().recurrence.copy(byFriday = isChecked)

                    6 -> thisFrag.getViewModel().recurrence =
                        thisFrag.getViewModel().recurrence.copy(bySaturday = isChecked)
                }
            }

        }
    }
}
