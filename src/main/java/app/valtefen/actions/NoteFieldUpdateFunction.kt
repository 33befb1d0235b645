package app.valtefen.actions

import android.widget.RadioButton
import net.selrario.weeklycalendar_notes.databinding.CalendarNoteBinding
import net.selrario.weeklycalendar_notes.model.CalendarNote

/**
 * Index 0 expects a RadioButton as value; any other index expects a CalendarNoteBinding.
 */
class NoteFieldUpdateFunction(
    val colorNumber: Int,
    val index: Int,
    val value: Any?
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (index) {
            0 -> {
                val oldCalendarNote = arg as CalendarNote
                // An unchecked button sets the colour number to 0, not to the given one.
                return oldCalendarNote.copy(colorNumber = if ((value as RadioButton).isChecked) colorNumber else 0)
            }
            else -> {
                val binding = value as CalendarNoteBinding
                // The title comes from the edit field, and the colour number is set without looking
                // at any button.
                return (arg as CalendarNote).copy(
                    title = binding.titleInput.text.toString(),
                    colorNumber = colorNumber
                )
            }
        }
    }
}
