package net.selrario.weeklycalendar_notes

import android.content.SharedPreferences
import app.calendar.handlers.PageScales

/**
 * The settings screen's preference store, opened by MainApplication.
 */
object AppPreferences {
    lateinit var preferences: SharedPreferences

    /** The text scale that the font size setting picks from PageScales. */
    @JvmStatic
    fun scale(): Float =
        PageScales.getScales()[preferences.getString("calendar_font_size_modifier", "1")?.toInt() ?: 1]

    /** With the note colour filling the whole card, the card's content has no background of its own. */
    @JvmStatic
    fun isCompactMode(): Boolean = preferences.getBoolean("calendar_note_color_fill", false)
}
