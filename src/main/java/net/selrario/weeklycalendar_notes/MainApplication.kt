package net.selrario.weeklycalendar_notes

import android.app.Application
import android.content.Context
import androidx.preference.PreferenceManager
import net.selrario.weeklycalendar_notes.data.ValteFenRepository
import settings.AppPreferences

/**
 * The application: opens the notes repository and holds the app-wide state that MainActivity loads.
 */
class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppPreferences.preferences = PreferenceManager.getDefaultSharedPreferences(this)
        AppPreferences.user_preferences = getSharedPreferences("user_preferences", MODE_PRIVATE)
        ValteFenRepository.getInstance(this)
    }

    companion object {
        lateinit var instance: MainApplication

        /** The Pro flag: true only once an acknowledged premium purchase is stored. */
        @JvmField
        var mActivity = false

        fun applicationContext(): Context = instance.applicationContext
    }
}

/** The "|"-separated key names that stored dates are read with (pref weeklycalendar_notes.dateConverter). */
object DateConverterLocator {
    @JvmField
    var dateConverter = ""

    /** The stored date strings read so far, distinct (the preferences menu copies them). */
    @JvmField
    val parsedJson = mutableListOf<String>()
}

/** The screen width in pixels, read at start. */
object DateFormatConverter {
    @JvmField
    var screenWidth = 0
}
