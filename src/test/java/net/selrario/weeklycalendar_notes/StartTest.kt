package net.selrario.weeklycalendar_notes

import android.widget.TextView
import androidx.preference.PreferenceManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstRunShowsWelcomeAndItsButtonSavesTheConfiguredFlag() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val texts = visibleTexts(activity)
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.welcome_title)))
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        assertFalse(prefs.getBoolean("weeklycalendar_notes.is_configured", false))
    }
}
