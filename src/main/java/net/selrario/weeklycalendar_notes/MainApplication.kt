package net.selrario.weeklycalendar_notes

import android.app.Application
import android.content.Context
import androidx.preference.PreferenceManager
import net.selrario.weeklycalendar_notes.data.CalendarNoteRepository
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The application: opens the notes repository and holds the app-wide state that MainActivity loads.
 */
class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppPreferences.preferences = PreferenceManager.getDefaultSharedPreferences(this)
        UserPreferences.preferences = getSharedPreferences("user_preferences", MODE_PRIVATE)
        CalendarNoteRepository.getInstance(this)
    }

    companion object {
        lateinit var instance: MainApplication

        @JvmStatic
        fun applicationContext(): Context = instance.applicationContext
    }
}

/** The "|"-separated key names that stored dates are read with (pref weeklycalendar_notes.dateConverter). */
object DateConverterLocator {
    @JvmField
    var dateConverter = ""

    /** The stored date strings read so far, distinct (the preferences menu copies them). Room's threads add to it. */
    @JvmField
    val parsedJson: MutableList<String> = CopyOnWriteArrayList()
}

/** The screen width in pixels, read at start. */
object ScreenInfo {
    @JvmField
    var screenWidth = 0
}
