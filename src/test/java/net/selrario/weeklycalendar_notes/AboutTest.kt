/*
 * Drives the calendar activity under Robolectric through the menu's about, share and rate entries
 * and through the rating prompt. It checks started intents, stored preferences and the recorded
 * analytics events. Dialogs are reached as the latest shown dialog, and each action is followed by
 * idle() so queued main-thread work runs before the assertions. Both tests rely on work done when
 * the calendar starts or resumes, which resumeCalendar triggers again.
 */
package net.selrario.weeklycalendar_notes

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class AboutTest {
    /**
     * Read anew on each use, so it reflects the application's default preferences as the app left
     * them.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun tap(id: Int) {
        dialog().findViewById<View>(id).performClick()
        idle()
    }

    /** Leaves the calendar and comes back, so that it resumes again. */
    private fun resumeCalendar(activity: MainActivity) {
        shadowOf(activity).clickMenuItem(R.id.preferences_option)
        idle()
        nav(activity).popBackStack()
        idle()
    }

    @Test
    fun aboutShowsTheVersionAndLinksAndPrivacyConsentGatesAnalytics() {
        // Seeds the run counter with 20. The start raises it by one, as the COUNT_APP_RUN_21 event
        // shows.
        prefs.edit().putInt("weeklycalendar_notes.run_number_counter", 20).commit()
        val activity = startCalendar()
        assertTrue(FirebaseAnalytics.loggedEvents.containsAll(listOf("COUNT_APP_RUN_21", "app_type_long_free", "VERSION_1_20")))

        // Each pass reopens the about dialog, because tapping a link starts a view intent and must
        // leave the calendar as the current destination.
        for (link in listOf(R.id.about_terms, R.id.about_privacy_policy, R.id.about_users_guide)) {
            shadowOf(activity).clickMenuItem(R.id.about_option)
            idle()
            assertEquals("Version 1.24", dialog().findViewById<TextView>(R.id.about_version).text.toString())
            assertTrue(dialog().findViewById<TextView>(R.id.about_copyright).text.contains(LocalDate.now().year.toString()))
            tap(link)
            assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
            assertEquals(R.id.calendarFragment, nav(activity).currentDestination?.id)
        }

        shadowOf(activity).clickMenuItem(R.id.about_option)
        idle()
        // Declining in the privacy settings stores pp_app as false, and after the events are
        // cleared, resuming must log none.
        tap(R.id.about_privacy_settings)
        (dialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(UserPreferences.preferences.getBoolean("pp_app", true))
        FirebaseAnalytics.loggedEvents.clear()
        resumeCalendar(activity)
        assertEquals(listOf<String>(), FirebaseAnalytics.loggedEvents)

        shadowOf(activity).clickMenuItem(R.id.about_option)
        idle()
        // Accepting stores pp_app as true, and the next resume logs the version event again.
        tap(R.id.about_privacy_settings)
        (dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(UserPreferences.preferences.getBoolean("pp_app", false))
        resumeCalendar(activity)
        assertTrue(FirebaseAnalytics.loggedEvents.contains("VERSION_1_20"))

        shadowOf(activity).clickMenuItem(R.id.share_option)
        // Share is launched as a chooser, so the real intent is read from its EXTRA_INTENT extra.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=net.selrario.weeklycalendar_notes"))
        shadowOf(activity).clickMenuItem(R.id.rate_option)
        assertEquals("market://details?id=net.selrario.weeklycalendar_notes", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun afterEightNewNotesTheRatingPromptAsksAndLeadsToTheStoreOrToFeedback() {
        // A seeded count of 8 new notes is enough for the rating prompt to open on start.
        prefs.edit().putInt("new_note_amount_key", 8).commit()
        val activity = startCalendar()
        assertEquals("Do you like Weekly Calendar Notes?", dialog().findViewById<TextView>(R.id.title).text.toString())
        // Answering no records like_feedback as 0. The positive tap on the prompt's next step then
        // opens a mail chooser and marks the prompt as shown.
        tap(R.id.negativeText)
        assertEquals(0, prefs.getInt("weeklycalendar_notes.like_feedback", -1))
        tap(R.id.positiveText)
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(prefs.getBoolean("weeklycalendar_notes.rate_dialog_already_shown", false))

        // Clearing both flags lets the prompt open again on the next resume. Two positive taps
        // then reach the store page and set need_rate.
        prefs.edit().putBoolean("weeklycalendar_notes.need_rate", false).putBoolean("weeklycalendar_notes.rate_dialog_already_shown", false).commit()
        resumeCalendar(activity)
        tap(R.id.positiveText)
        tap(R.id.positiveText)
        assertEquals("market://details?id=net.selrario.weeklycalendar_notes", shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(prefs.getBoolean("weeklycalendar_notes.need_rate", false))
    }
}
