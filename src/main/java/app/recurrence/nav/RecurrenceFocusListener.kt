/*
 * Validates the recurrence screen's number fields when they lose focus. Valid text is written into
 * the view model's recurrence. Rejected text is reported and replaced with the stored value. One
 * listener instance serves one field, chosen by mode.
 */
package app.recurrence.nav

import android.view.View
import android.widget.EditText
import android.widget.Toast
import app.calendar.ViewUtils
import net.selrario.weeklycalendar_notes.R
import net.selrario.weeklycalendar_notes.model.Recurrence
import net.selrario.weeklycalendar_notes.ui.recurrence.RecurrenceFragment

class RecurrenceFocusListener(
    val fragment: RecurrenceFragment,
    val mode: Int
) : View.OnFocusChangeListener {
    /**
     * Does nothing while the field gains focus; all work happens on focus loss. The view must be
     * an EditText, or the cast throws ClassCastException.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (mode) {
            INTERVAL -> {
                if (!hasFocus) {
                    val editText = view as EditText
                    if (ViewUtils.isPositiveNumber(editText.text.toString())) {
                        // Replaces the shared recurrence with a copy built from the current one
                        // and the parsed number. The fragment and any later reads see the new
                        // object.
                        fragment.viewModel.recurrence =
                            Recurrence.copy(fragment.viewModel.recurrence, null, null, null, 0, null, editText.text.toString().toInt(), false, false, false, false, false, false, false, null, null, null, 0x1FFBE)
                    } else {
                        Toast.makeText(
                            fragment.requireContext(),
                            "${fragment.getString(R.string.error)}: ${fragment.getString(R.string.positive_number_required_text)}",
                            Toast.LENGTH_SHORT
                        ).show()
                        // Undoes the user's edit by restoring the stored interval. For example, if
                        // the interval is 2 and the check rejects the text, the field reads "2"
                        // again.
                        editText.setText(fragment.viewModel.recurrence.interval.toString())
                    }
                }
            }
            else -> {
                if (!hasFocus) {
                    val editText = view as EditText
                    if (ViewUtils.isPositiveNumber(editText.text.toString())) {
                        fragment.viewModel.recurrence =
                            Recurrence.copy(fragment.viewModel.recurrence, null, null, null, editText.text.toString().toInt(), null, 0, false, false, false, false, false, false, false, null, null, null, 0x1FFEE)
                    } else {
                        Toast.makeText(
                            fragment.requireContext(),
                            "${fragment.getString(R.string.error)}: ${fragment.getString(R.string.invalid_occurrences_message)}",
                            Toast.LENGTH_SHORT
                        ).show()
                        // Restores the stored occurrences count, keeping the field consistent with
                        // the view model after the Toast.
                        editText.setText(fragment.viewModel.recurrence.occurrences.toString())
                    }
                }
            }
        }
    }

    companion object {
        const val INTERVAL = 0
    }
}
