package app.valtefen.actions

import app.valtefen.databinding.ValteFenBinding
import com.google.android.gms.internal.measurement.BuildFlags
import com.google.android.material.snackbar.Snackbar
import net.selrario.weeklycalendar_notes.model.ValteFen
import net.selrario.weeklycalendar_notes.model.ValteFenStatus
import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.ValteFenFragment

/**
 * Applies the checked progress level (kind 0) or status (kind 1) radio button to a note.
 */
class NoteStatusUpdateFunction : (Any?) -> Any? {
    val kind: Int
    val binding: ValteFenBinding
    val fragment: ValteFenFragment

    /**
     * The order of the parameters picks the kind. Binding first gives kind 0 (progress level);
     * fragment first gives kind 1 (status).
     */
    constructor(binding: ValteFenBinding, fragment: ValteFenFragment) {
        kind = 0
        this.binding = binding
        this.fragment = fragment
    }

    constructor(fragment: ValteFenFragment, binding: ValteFenBinding) {
        kind = 1
        this.fragment = fragment
        this.binding = binding
    }

    override fun invoke(arg: Any?): Any? {
        val note = arg as ValteFen
        when (kind) {
            0 -> {
                // When BuildFlags.enabled is false, the buttons are not read. A snackbar with an
                // action is shown instead, and the progress level becomes -1.
                if (!BuildFlags.enabled) {
                    val snackbar = Snackbar.make(binding.radioGroup, fragment.getString(2131951939), Snackbar.LENGTH_LONG)
                    snackbar.setAction(fragment.getString(2131951824), ValteFenClickListener(fragment, 4))
                    snackbar.show()
                    binding.progressInclude.errorView.hide()
                    return note.copy(progressLevel = -1)
                }
                // The first checked button wins; for example, priority30Button gives 30. If no
                // button is checked, the level is -1.
                return note.copy(
                    progressLevel = if (binding.noPriorityButton.isChecked) 0
                    else if (binding.priority10Button.isChecked) 10
                    else if (binding.priority20Button.isChecked) 20
                    else if (binding.priority30Button.isChecked) 30
                    else if (binding.priority40Button.isChecked) 40
                    else if (binding.priority50Button.isChecked) 50
                    else if (binding.priority60Button.isChecked) 60
                    else if (binding.priority70Button.isChecked) 70
                    else if (binding.priority80Button.isChecked) 80
                    else if (binding.priority90Button.isChecked) 90
                    else -1
                )
            }
            else -> {
                if (!BuildFlags.enabled) {
                    // These checks read fragment.binding, not binding, and throw if
                    // fragment.binding is null.
                    if (fragment.binding!!.notStartedButton.isChecked
                        || fragment.binding!!.onHoldButton.isChecked
                        || fragment.binding!!.cancelledButton.isChecked) {
                        val snackbar = Snackbar.make(binding.radioGroup, fragment.getString(2131951942), Snackbar.LENGTH_LONG)
                        snackbar.setAction(fragment.getString(2131951824), ValteFenClickListener(fragment, 3))
                        snackbar.show()
                        binding.statusInclude.errorView.hide()
                        // For these three statuses, both the status and the progress level are
                        // cleared.
                        return note.copy(status = ValteFenStatus.NONE, progressLevel = -1)
                    }
                }
                // The old progress level is kept only for in progress or on hold; any other status
                // sets it to -1.
                return note.copy(
                    status = if (binding.notStartedButton.isChecked) ValteFenStatus.NOT_STARTED
                    else if (binding.inProgressButton.isChecked) ValteFenStatus.IN_PROGRESS
                    else if (binding.completedButton.isChecked) ValteFenStatus.COMPLETED
                    else if (binding.onHoldButton.isChecked) ValteFenStatus.ON_HOLD
                    else if (binding.cancelledButton.isChecked) ValteFenStatus.CANCELLED
                    else ValteFenStatus.NONE,
                    progressLevel = if (!binding.inProgressButton.isChecked
                        && !binding.onHoldButton.isChecked) -1
                    else note.progressLevel
                )
            }
        }
    }
}
