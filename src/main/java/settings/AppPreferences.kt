package settings

import android.content.SharedPreferences

/**
 * The app's two preference stores, opened by MainApplication: [preferences] holds the settings screen's
 * values, [user_preferences] the privacy consent (pp_app) and the note list's state.
 */
object AppPreferences {
    lateinit var preferences: SharedPreferences

    lateinit var user_preferences: SharedPreferences
}
