package net.selrario.weeklycalendar_notes

import android.content.SharedPreferences

/**
 * The "user_preferences" store: the analytics consent pp_app
 * and the note list's state. MainApplication opens it.
 */
object UserPreferences {
    lateinit var preferences: SharedPreferences
}
