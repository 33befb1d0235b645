/*
 * Routes clicks from three screens through one View.OnClickListener, picking the behavior by kind.
 * Kind 0 opens a new note for a day of the week view, and kind 1 toggles the note list's color
 * filter. Any other kind edits one weekday flag of the recurrence being edited. Each branch casts
 * owner and value to the types its kind expects, so a mismatched pairing throws ClassCastException
 * when clicked. The secondary constructor fixes kind at 2 for recurrence checkboxes.
 */
package app.calendar.handlers

import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.calendar.DateUtils
import net.selrario.weeklycalendar_notes.model.Recurrence
import net.selrario.weeklycalendar_notes.model.NoteColors
import net.selrario.weeklycalendar_notes.R
import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.CalendarNoteDetailsPageType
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


    override fun onClick(v: View?) {

        when (kind) {



            // open a new CalendarNote for the clicked day
            0 -> {

                val fragment = owner as CalendarWeekFragment

                val date = value as Date

                val backStackEntry = fragment.findNavController().currentBackStackEntry

                // Navigates only while calendarFragment is the current destination, so a click
                // handled after the screen has already moved on does nothing.
                if (backStackEntry?.destination?.id == R.id.calendarFragment) {

                    // A new random UUID is generated on every click, so each tap starts a distinct
                    // note id.
                    fragment.findNavController().navigate(
                        ActionCalendarFragmentToCalendarNoteFragment(CalendarNoteDetailsPageType.NEW_NOTE, UUID.randomUUID(), DateUtils.addDays(date, index))
                    )
                }
            }



            // set up color filter for the note list
            1 -> {

                val fragment = owner as NoteListFragment
                val view = value as View

                val viewModel = fragment.viewModel

                // An unchecked button clears the filter to -1, and a checked one sets it to index.
                // For example, index 3 filters by color 3 and tints the chip with
                // NoteColors.colors[3].
                if (!(view as RadioButton).isChecked) {

                    viewModel.colorFilter = -1
                }
                else {

                    viewModel.colorFilter = index

                    // binding is force-unwrapped, so this branch must only run while the
                    // fragment's view binding exists.
                    fragment.binding!!.colorChip.isCloseIconVisible = true
                    fragment.binding!!.colorChip.isChecked = true

                    // colorFilter indexes NoteColors.colors, so index must be a valid
                    // position in that array.
                    fragment.binding!!.colorChip.setChipBackgroundColorResource(
                        NoteColors.colors[fragment.viewModel.colorFilter])
                }

                // Runs in both branches, so the list refreshes after every filter change;
                // unchecking does not reset the chip here.
                fragment.requestListAndUpdateUi()
            }



            // update the weekday of the recurrence for the clicked checkbox
            else -> {

                val fragment = owner as RecurrenceFragment

                val checkbox = value as CheckBox
                // The checkbox state after the click is the value written into the recurrence.
                val isChecked = checkbox.isChecked

                // Each index puts isChecked in a different boolean argument of Recurrence.copy,
                // passes false in the other six, and passes its own final constant. An index
                // outside 0..6 matches no branch and leaves the recurrence unchanged.
                when (index) {

                     // Index 0 puts isChecked in the last of the seven boolean slots, while
                     // indexes 1 through 6 use slots one through six in order.
                     0 -> fragment.viewModel.recurrence =
                        Recurrence.copy(fragment.viewModel.recurrence, null, null, null, 0, null, 0, false, false, false, false, false, false, isChecked, null, null, null, 0x1DFFE)

                    1 -> fragment.viewModel.recurrence =
                        Recurrence.copy(fragment.viewModel.recurrence, null, null, null, 0, null, 0, isChecked, false, false, false, false, false, false, null, null, null, 0x1FF7E)

                    2 -> fragment.viewModel.recurrence =
                        Recurrence.copy(fragment.viewModel.recurrence, null, null, null, 0, null, 0, false, isChecked, false, false, false, false, false, null, null, null, 0x1FEFE)

                    3 -> fragment.viewModel.recurrence =
                        Recurrence.copy(fragment.viewModel.recurrence, null, null, null, 0, null, 0, false, false, isChecked, false, false, false, false, null, null, null, 0x1FDFE)

                    4 -> fragment.viewModel.recurrence =
                        Recurrence.copy(fragment.viewModel.recurrence, null, null, null, 0, null, 0, false, false, false, isChecked, false, false, false, null, null, null, 0x1FBFE)

                    5 -> fragment.viewModel.recurrence =
                        Recurrence.copy(fragment.viewModel.recurrence, null, null, null, 0, null, 0, false, false, false, false, isChecked, false, false, null, null, null, 0x1F7FE)

                    6 -> fragment.viewModel.recurrence =
                        Recurrence.copy(fragment.viewModel.recurrence, null, null, null, 0, null, 0, false, false, false, false, false, isChecked, false, null, null, null, 0x1EFFE)
                }
            }

        }
    }
}
