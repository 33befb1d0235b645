package app.valtefen.actions

import net.selrario.weeklycalendar_notes.model.CalendarNote

/**
 * Copies edited text into a note's title (index 0) or content (index 1);
 * no caller uses any other index.
 */
class NoteTextUpdateFunction(
    val index: Int,
    val value: Any?
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (index) {
            // A null value becomes the text "null", because toString on a null receiver returns
            // that.
            0 -> (arg as CalendarNote).copy(title = (value as CharSequence?).toString())
            1 -> (arg as CalendarNote).copy(noteText = (value as CharSequence?).toString())
            else -> {
                // The note argument is ignored for this index, and Unit is returned.
                Unit
            }
        }
    }
}
