/*
 * Tests the preferences screen and the menu actions it offers. openPreferences opens the screen
 * from the menu and returns the fragment the nav host is showing. confirm clicks an option and
 * presses the positive button of the AlertDialog that option opens. The tests cover the
 * first-day-of-week setting, deleting all notes, JSON export and import, and copying date strings
 * and the date converter. Export and import are driven by answering the started document intents
 * with receiveResult and a file in the cache dir.
 */
package net.selrario.weeklycalendar_notes

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import com.google.android.gms.internal.measurement.y1_2
import net.selrario.weeklycalendar_notes.data.CalendarNoteRepository
import net.selrario.weeklycalendar_notes.model.CalendarDate
import net.selrario.weeklycalendar_notes.model.CalendarNote
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    /**
     * Day 2 of this week at 18:00. The copied date string is checked against these values further
     * down.
     */
    private val gym = CalendarNote(title = "Gym", calendarDate = dayAt(2, 18))

    @After
    fun unpaid() {
        y1_2.r = false
    }

    private fun openPreferences(activity: MainActivity): PreferenceFragmentCompat {
        shadowOf(activity).clickMenuItem(R.id.preferences_option)
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        // The primary navigation fragment is the one the NavHostFragment is currently showing. The
        // cast fails if the menu option led anywhere else.
        return host.childFragmentManager.primaryNavigationFragment as PreferenceFragmentCompat
    }

    /**
     * Assumes the option opens an appcompat AlertDialog. The idle calls let the dialog appear and
     * its action run before the caller goes on.
     */
    private fun confirm(activity: MainActivity, option: Int) {
        shadowOf(activity).clickMenuItem(option)
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun theFirstDayOfTheWeekIsObeyedAndDeleteAllEmptiesTheCalendar() {
        val activity = startCalendar(gym)
        val preferences = openPreferences(activity)
        val firstDay = preferences.findPreference<ListPreference>("calendar_first_day_of_the_week")!!
        assertEquals(listOf("Sunday", "Monday"), firstDay.entries.map { it.toString() })
        // Running the change listener first follows what a user's choice does: the value is stored
        // only if the listener accepts it.
        if (firstDay.callChangeListener("1")) firstDay.value = "1"

        confirm(activity, R.id.delete_all_calendar_notes_option)
        idleUntil { storedNotes().isEmpty() }
        assertEquals(listOf<CalendarNote>(), storedNotes())
        nav(activity).popBackStack()
        idle()
        // After choosing "1", the bar shows the week holding day 1 (Monday). Monday's label comes
        // before the following Sunday's (day 7), so the week now runs Monday to Sunday.
        assertEquals(weekTitle(1), activity.supportActionBar?.title)
        val texts = visibleTexts(activity)
        assertTrue(texts.toString(), texts.indexOf(dayLabel(1)) < texts.indexOf(dayLabel(7)) && !texts.contains("Gym"))
    }

    @Test
    fun exportAndImportAreProOnlyAndRoundTripTheNotesAsJson() {
        // Dentist carries a color number, so the JSON round trip covers that field as well.
        val notes = listOf(gym, CalendarNote(title = "Dentist", calendarDate = dayAt(4, 9, 30), colorNumber = 4), CalendarNote(title = "Party", calendarDate = dayAt(11, 20)))
        val activity = startCalendar(*notes.toTypedArray())
        openPreferences(activity)
        // With y1_2.r false the export option only shows a toast. No dialog opens, so confirm is
        // not used here.
        shadowOf(activity).clickMenuItem(R.id.export_option)
        assertEquals("Available in Pro", ShadowToast.getTextOfLatestToast())

        y1_2.r = true
        confirm(activity, R.id.export_option)
        val file = File(activity.cacheDir, "notes.json")
        // The export starts an ACTION_CREATE_DOCUMENT request. Answering it with a file: Uri makes
        // the export write into notes.json.
        val export = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, export.action)
        shadowOf(activity).receiveResult(export, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The file is written off the main thread, so the test waits until it has content before
        // reading it.
        idleUntil { file.length() > 0 }
        assertTrue(file.readText().contains("\"title\":\"Gym\""))

        // Importing text that is not JSON must show the generic error and leave the three stored
        // notes unchanged.
        val broken = File(activity.cacheDir, "broken.json").apply { writeText("not json") }
        confirm(activity, R.id.import_option)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(broken)))
        idle()
        assertTrue(visibleTexts(activity).contains(activity.getString(R.string.generic_error)))
        assertEquals(notes.toSet(), storedNotes().toSet())

        confirm(activity, R.id.delete_all_calendar_notes_option)
        idleUntil { storedNotes().isEmpty() }
        confirm(activity, R.id.import_option)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The first wait lets the import start. The second waits until all three notes are stored
        // before comparing them.
        idleUntil { storedNotes().isNotEmpty() }
        idleUntil { storedNotes().size == 3 }
        assertEquals(notes.toSet(), storedNotes().toSet())
    }

    @Test
    fun dateStringsAreCopiedAndTheDateConverterRenamesStoredKeys() {
        val activity = startCalendar(gym)
        val preferences = openPreferences(activity)
        shadowOf(activity).clickMenuItem(R.id.copy_date_strings_option)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text has to contain the stored JSON form of Gym's date, with keys dYear,
        // dMonth, dDay, dHour and dMin, and 18:00 from dayAt(2, 18).
        val stored = gym.calendarDate.run { "{\"dYear\":$dYear,\"dMonth\":$dMonth,\"dDay\":$dDay,\"dHour\":18,\"dMin\":0}" }
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.contains(stored))

        // The date converter opens a framework android.app.AlertDialog rather than the appcompat
        // one, hence the different cast below.
        preferences.findPreference<androidx.preference.Preference>("date_converter")!!.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        findEdit(dialog).setText("y|mo|d|h|mi")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val db = CalendarNoteRepository.getInstance()!!.database.openHelper.writableDatabase
        // Every row gets a date written with the key names entered above, in order year, month,
        // day, hour and minute. Reading it back as 2027-02-03 07:05 shows that stored dates are
        // now parsed under those names.
        db.execSQL("UPDATE calendar_note_table SET calendar_date = ?", arrayOf("{\"y\":2027,\"mo\":2,\"d\":3,\"h\":7,\"mi\":5}"))
        assertEquals(CalendarDate(2027, 2, 3, 7, 5), storedNotes().single().calendarDate)
    }

    /**
     * Searches the dialog's views depth first and returns the first EditText it finds. The !!
     * fails the test if the dialog has none.
     */
    private fun findEdit(dialog: android.app.Dialog): EditText {
        fun find(view: android.view.View): EditText? = when (view) {
            is EditText -> view
            is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(dialog.window!!.decorView)!!
    }
}
