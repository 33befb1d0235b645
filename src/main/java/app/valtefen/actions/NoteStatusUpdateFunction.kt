/*
 * Turns the checked chips of a note detail screen into an updated copy of a CalendarNote, for use
 * as a generic (Any?) -> Any? update function. The constructor that is called fixes kind: the
 * binding-first one gives 0 (progress level) and the fragment-first one gives 1 (status). invoke
 * casts its argument to CalendarNote, so any other type throws ClassCastException. When y1_2.r is
 * false, some choices are refused: a snackbar with a CalendarNoteClickListener action appears, the
 * chip group is cleared, and fallback values are stored.
 */
package app.valtefen.actions

import com.google.android.gms.internal.measurement.y1_2

import net.selrario.weeklycalendar_notes.databinding.CalendarNoteBinding
import com.google.android.material.snackbar.Snackbar
import net.selrario.weeklycalendar_notes.model.CalendarNote
import net.selrario.weeklycalendar_notes.model.CalendarNoteStatus
import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.CalendarNoteFragment
import net.selrario.weeklycalendar_notes.R

/**
 * Applies the checked progress level (kind 0) or status (kind 1) radio button to a note.
 */
class NoteStatusUpdateFunction : (Any?) -> Any? {
    /**
     * Set once by the chosen constructor; only 0 and 1 are ever assigned, and invoke sends any
     * value other than 0 to the status branch.
     */
    val kind: Int
    val binding: CalendarNoteBinding
    val fragment: CalendarNoteFragment

    constructor(binding: CalendarNoteBinding, fragment: CalendarNoteFragment) {
        kind = 0
        this.binding = binding
        this.fragment = fragment
    }

    /**
     * This overload differs from the one above only in parameter order, so swapping the arguments
     * switches the branch that invoke runs.
     */
    constructor(fragment: CalendarNoteFragment, binding: CalendarNoteBinding) {
        kind = 1
        this.fragment = fragment
        this.binding = binding
    }

    override fun invoke(arg: Any?): Any? {
        val note = arg as CalendarNote
        when (kind) {
            0 -> {
                // When y1_2.r is false, the buttons are not read. A snackbar with an
                // action is shown instead, and the progress level becomes -1.
                if (!y1_2.r) {
                    val snackbar = Snackbar.make(binding.root, fragment.getString(R.string.pro_progress), Snackbar.LENGTH_LONG)
                    // The listener code is 4 here and 3 in the status branch.
                    snackbar.setAction(fragment.getString(R.string.get_pro), CalendarNoteClickListener(fragment, 4))
                    snackbar.show()
                    // Clearing the group makes the unchecked chips agree with the stored level of
                    // -1.
                    binding.progressGroup.clearCheck()
                    return note.copy(progressLevel = -1)
                }
                // The first checked button wins; for example, progress30Chip gives 30. If no
                // button is checked, the level is -1.
                return note.copy(
                    progressLevel = if (binding.progress0Chip.isChecked) 0
                    else if (binding.progress10Chip.isChecked) 10
                    else if (binding.progress20Chip.isChecked) 20
                    else if (binding.progress30Chip.isChecked) 30
                    else if (binding.progress40Chip.isChecked) 40
                    else if (binding.progress50Chip.isChecked) 50
                    else if (binding.progress60Chip.isChecked) 60
                    else if (binding.progress70Chip.isChecked) 70
                    else if (binding.progress80Chip.isChecked) 80
                    else if (binding.progress90Chip.isChecked) 90
                    else -1
                )
            }
            else -> {
                if (!y1_2.r) {
                    // These checks read fragment.binding!!, which throws NullPointerException if
                    // it is null, while every other read uses the constructor's binding.
                    if (fragment.binding!!.notStartedChip.isChecked
                        || fragment.binding!!.onHoldChip.isChecked
                        || fragment.binding!!.cancelledChip.isChecked) {
                        val snackbar = Snackbar.make(binding.root, fragment.getString(R.string.pro_status), Snackbar.LENGTH_LONG)
                        snackbar.setAction(fragment.getString(R.string.get_pro), CalendarNoteClickListener(fragment, 3))
                        snackbar.show()
                        binding.statusGroup.clearCheck()
                        // Progress is reset together with the status, since a NONE status keeps no
                        // level.
                        return note.copy(status = CalendarNoteStatus.NONE, progressLevel = -1)
                    }
                }
                // A level survives only for in-progress or on-hold; for example, completed on a
                // note at 40 stores -1, while on hold keeps 40.
                return note.copy(
                    status = if (binding.notStartedChip.isChecked) CalendarNoteStatus.NOT_STARTED
                    else if (binding.inProgressChip.isChecked) CalendarNoteStatus.IN_PROGRESS
                    else if (binding.completedChip.isChecked) CalendarNoteStatus.COMPLETED
                    else if (binding.onHoldChip.isChecked) CalendarNoteStatus.ON_HOLD
                    else if (binding.cancelledChip.isChecked) CalendarNoteStatus.CANCELLED
                    else CalendarNoteStatus.NONE,
                    progressLevel = if (!binding.inProgressChip.isChecked
                        && !binding.onHoldChip.isChecked) -1
                    else note.progressLevel
                )
            }
        }
    }
}
