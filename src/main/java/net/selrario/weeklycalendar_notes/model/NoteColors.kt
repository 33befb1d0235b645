package net.selrario.weeklycalendar_notes.model

import net.selrario.weeklycalendar_notes.R

/** The note colours, indexed by a note's colorNumber. */
object NoteColors {
    @JvmField
    val colors = intArrayOf(
        R.color.note_color_0, R.color.note_color_1, R.color.note_color_2, R.color.note_color_3,
        R.color.note_color_4, R.color.note_color_5, R.color.note_color_6, R.color.note_color_7,
    )
}
