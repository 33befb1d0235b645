/*
 * Covers starting the app. On a first run, with no weeklycalendar_notes.is_configured flag, the
 * welcome screen is shown. Its button stores the flag and opens the calendar as the root of the
 * back stack. The second test saves a note, finishes the activity and starts the app again with a
 * reopened repository, checking that the note is read back under its day.
 */
package net.selrario.weeklycalendar_notes

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * A getter, so every access reads the default preferences of the current test's application
     * afresh.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    @Test
    fun firstRunShowsWelcomeWithLinksAndItsButtonSavesTheFlagAndOpensTheCalendar() {
        // Unlike startCalendar, this does not store the configured flag, so the activity opens on
        // the welcome screen.
        reopenRepository()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertTrue(visibleTexts(activity).contains(activity.getString(R.string.welcome_title)))
        assertFalse(prefs.getBoolean("weeklycalendar_notes.is_configured", false))

        viewWithText(activity, activity.getString(R.string.welcome_privacy_policy), clickable = true).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)

        activity.findViewById<View>(R.id.welcome_next_button).performClick()
        idle()
        assertTrue(prefs.getBoolean("weeklycalendar_notes.is_configured", false))
        assertEquals(R.id.calendarFragment, nav(activity).currentDestination?.id)
        // No back-stack entry before the calendar means going back cannot return to the welcome
        // screen.
        assertEquals(null, nav(activity).previousBackStackEntry)
    }

    @Test
    fun aSavedNoteIsShownAgainAfterTheAppStartsAnew() {
        val activity = startCalendar()
        // This opens the editor for Friday, day 5 of the week, which is where the note is expected
        // after the restart.
        activity.findViewById<View>(R.id.prev_button_friday).performClick()
        idle()
        activity.findViewById<EditText>(R.id.titleInput).setText("Groceries")
        activity.findViewById<View>(R.id.saveButton).performClick()
        idleUntil { storedNotes().isNotEmpty() }
        activity.finish()

        // startCalendar closes the old database and reopens the repository, so Groceries has to
        // come back from storage.
        val restarted = startCalendar()
        idleUntil { visibleTexts(restarted).contains("Groceries") }
        val texts = visibleTexts(restarted)
        assertEquals("Groceries", texts[texts.indexOf(dayLabel(5)) + 1])
    }
}
