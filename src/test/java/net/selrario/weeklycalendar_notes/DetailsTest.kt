/*
 * Exercises the note details form under Robolectric. It covers creating a note from a day button,
 * validation, title suggestions, date picking, discarding and saving edits, and deleting. It also
 * checks how the form treats colours, statuses and time while y1_2.r is false and while it is
 * true. Each check reads the stored notes back through storedNotes after waiting for the
 * asynchronous save.
 */
package net.selrario.weeklycalendar_notes

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.internal.measurement.y1_2
import net.selrario.weeklycalendar_notes.model.CalendarNote
import net.selrario.weeklycalendar_notes.model.CalendarNotePriority
import net.selrario.weeklycalendar_notes.model.CalendarNoteStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DetailsTest {
    /**
     * Seed note with colour 3. Its note text is what openCard matches when reopening it.
     */
    private val dentist = CalendarNote(title = "Dentist", noteText = "Bring the card", calendarDate = dayAt(4, 9, 30), colorNumber = 3)

    /**
     * y1_2.r is static and one test sets it, so it is put back to false after every test.
     */
    @After
    fun unpaid() {
        y1_2.r = false
    }

    private fun click(activity: MainActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun aNewNoteFromADayIsSavedThenEditedDiscardedAndDeleted() {
        val activity = startCalendar(dentist)
        click(activity, R.id.prev_button_tuesday)
        assertEquals("New note", activity.supportActionBar?.title)
        // Saving the empty form keeps the details destination and only shows a correction toast.
        click(activity, R.id.saveButton)
        assertEquals(R.id.calendarNoteFragment, nav(activity).currentDestination?.id)
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Please correct"))

        val title = activity.findViewById<AutoCompleteTextView>(R.id.titleInput)
        title.setText("Dentist")
        // Typing an existing title offers it as the first suggestion. After picking it, the added
        // note ends with colour 3, the seed's colour.
        assertEquals("Dentist", title.adapter.getItem(0))
        title.onItemClickListener.onItemClick(null, title, 0, 0)
        idle()
        click(activity, R.id.dateText)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Picker month 11 is zero-based while the stored dMonth is 12, so notes keep a one-based
        // month.
        picker.updateDate(2026, 11, 16)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        click(activity, R.id.saveButton)
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        val added = storedNotes().single { it.id != dentist.id }
        assertEquals(listOf(2026, 12, 16, 3), listOf(added.calendarDate.dYear, added.calendarDate.dMonth, added.calendarDate.dDay, added.colorNumber))

        openCard(activity, "Bring the card")
        assertEquals("Edit note", activity.supportActionBar?.title)
        activity.findViewById<EditText>(R.id.noteText).setText("Forget it")
        shadowOf(activity).clickMenuItem(R.id.discard_changes_option)
        idle()
        assertEquals("Bring the card", activity.findViewById<EditText>(R.id.noteText).text.toString())
        activity.findViewById<EditText>(R.id.titleInput).setText("Dentist at 10")
        shadowOf(activity).clickMenuItem(R.id.save_item_option)
        idleUntil { storedNotes().any { it.title == "Dentist at 10" } }
        // Only the title may differ from the seed. Every other field, id included, must come back
        // unchanged.
        assertEquals(dentist.copy(title = "Dentist at 10"), storedNotes().single { it.id == dentist.id })

        openCard(activity, "Bring the card")
        shadowOf(activity).clickMenuItem(R.id.delete_item_option)
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the delete removes the seed note, leaves the added one and returns to the
        // calendar.
        idleUntil { storedNotes().size == 1 }
        assertEquals(listOf(added.id), storedNotes().map { it.id })
        assertEquals(R.id.calendarFragment, nav(activity).currentDestination?.id)
    }

    /** Opens the card with this note text and waits until the details form has loaded the note. */
    private fun openCard(activity: MainActivity, text: String) {
        viewWithText(activity, text, clickable = true).performClick()
        idleUntil { activity.findViewById<EditText>(R.id.noteText)?.text?.toString() == text }
    }

    @Test
    fun proOnlyFieldsAreRefusedWithoutProAndKeptWithIt() {
        val activity = startCalendar(dentist)
        openCard(activity, "Bring the card")
        // Each of these controls answers a click with its own message instead of taking the value.
        for ((id, message) in listOf(R.id.color_5 to "More colours are part of Pro", R.id.onHoldChip to "This status is part of Pro", R.id.reminderSwitch to "The time is part of Pro")) {
            click(activity, id)
            idleUntil { visibleTexts(activity).contains(message) }
            assertTrue(visibleTexts(activity).contains(message))
        }
        click(activity, R.id.highPriorityChip)
        click(activity, R.id.saveButton)
        idleUntil { storedNotes().single().priority == CalendarNotePriority.HIGH }
        // After the refused colour, colorNumber is stored as 0 rather than the seed's 3, while the
        // high priority is kept.
        assertEquals(dentist.copy(priority = CalendarNotePriority.HIGH, colorNumber = 0), storedNotes().single())

        // With y1_2.r set, the same controls are accepted and saved together with the earlier
        // priority.
        y1_2.r = true
        openCard(activity, "Bring the card")
        click(activity, R.id.color_5)
        click(activity, R.id.onHoldChip)
        click(activity, R.id.progress40Chip)
        click(activity, R.id.reminderSwitch)
        click(activity, R.id.saveButton)
        idleUntil { storedNotes().single().status == CalendarNoteStatus.ON_HOLD }
        assertEquals(dentist.copy(priority = CalendarNotePriority.HIGH, colorNumber = 5, status = CalendarNoteStatus.ON_HOLD, progressLevel = 40, isTimeEnabled = true), storedNotes().single())
    }
}
