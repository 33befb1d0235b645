/*
 * Checks the weekly calendar pager under Robolectric: which notes and status counts a week page
 * shows, and moving between pages, back to today or to a picked date. It also checks that a single
 * page-change callback survives a stop and restart, and what a note card's menu actions do. Notes
 * are seeded through startCalendar and read back with storedNotes.
 */
package net.selrario.weeklycalendar_notes

import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.viewpager2.widget.ViewPager2
import net.selrario.weeklycalendar_notes.model.CalendarNote
import net.selrario.weeklycalendar_notes.model.CalendarNoteStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CalendarTest {
    private fun title(activity: MainActivity) = activity.supportActionBar?.title.toString()

    @Test
    fun weekPagesSwipeReturnToTodayAndGoToADate() {
        val activity = startCalendar(
            CalendarNote(title = "Gym", calendarDate = dayAt(2, 18), status = CalendarNoteStatus.COMPLETED),
            CalendarNote(title = "Dentist", calendarDate = dayAt(4, 9, 30)),
            CalendarNote(title = "Party", calendarDate = dayAt(11, 20)),
        )
        assertEquals(weekTitle(), title(activity))
        val texts = visibleTexts(activity)
        assertTrue(texts[0].startsWith("WEEK "))
        // Day labels come first, with each note after the label of its day: Gym, with dayAt first
        // argument 2, follows the third label, and Dentist, with 4, follows the fifth.
        val days = (0..6).map { dayLabel(it) }
        assertEquals(days.take(3) + "Gym" + days.subList(3, 5) + "Dentist" + days.drop(5), texts.subList(1, 10))
        // The counts cover only this week's two notes. Gym is the completed one, Dentist is
        // neither completed nor in progress, and Party is on the next page.
        assertEquals(listOf("Completed", "1", "In progress", "0", "All", "2"), texts.subList(texts.indexOf("Completed"), texts.indexOf("All") + 2))
        assertFalse(texts.contains("Party"))

        val pager = activity.findViewById<ViewPager2>(R.id.pager)
        // Page 99 holds the current week and 100 the next, as the titles weekTitle() and
        // weekTitle(7) show; idleUntil waits for the new page to show its notes.
        pager.currentItem = 100
        idleUntil { visibleTexts(activity).contains("Party") }
        assertEquals(weekTitle(7), title(activity))
        pager.currentItem = 99
        idleUntil { visibleTexts(activity).contains("Gym") }
        assertEquals(weekTitle(), title(activity))
        pager.currentItem = 100
        idleUntil { visibleTexts(activity).contains("Party") }

        shadowOf(activity).clickMenuItem(R.id.today_option)
        idleUntil { visibleTexts(activity).contains("Gym") }
        assertEquals(weekTitle(), title(activity))

        shadowOf(activity).clickMenuItem(R.id.date_picker_option)
        idle()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The picker month is zero-based, so 2 is March. The title spans Sunday to Saturday of
        // that week across the month boundary.
        picker.updateDate(2027, 2, 3)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("28 Feb – 6 Mar, 2027", title(activity))
        assertTrue(visibleTexts(activity).contains("WED 3"))

        shadowOf(activity).clickMenuItem(R.id.date_picker_option)
        idle()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            // Month 11 is December. A week running into the next year still shows a single year in
            // the title.
            updateDate(2026, 11, 31)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
        assertEquals("27 Dec – 2 Jan, 2026", title(activity))
    }

    @Test
    fun stoppingAndStartingTheAppKeepsOnePageListener() {
        startCalendar()
        // Reads ViewPager2's private callback registry by reflection to count the page-change
        // callbacks registered on the pager.
        val callbacks = ViewPager2::class.java.getDeclaredField("mExternalPageChangeCallbacks").apply { isAccessible = true }
        fun count(): Int {
            val composite = callbacks.get(calendarController.get().findViewById<ViewPager2>(R.id.pager))
            return (composite.javaClass.getDeclaredField("mCallbacks").apply { isAccessible = true }.get(composite) as List<*>).size
        }
        val registered = count()
        // A full pause, stop, restart and resume cycle must not register another callback, so the
        // count stays the same.
        calendarController.pause().stop().restart().resume()
        idle()
        assertEquals(registered, count())
    }

    @Test
    fun noteContextMenuCompletesDuplicatesDeletesWithUndoAndOpensTheRecurrenceEditor() {
        val activity = startCalendar(CalendarNote(title = "Dentist", calendarDate = dayAt(4, 9, 30)))
        // Every card menu opened in this test must have its share item hidden.
        fun choose(item: Int) = chooseInCardMenu(activity, "Dentist", item) { assertFalse(it.menu.findItem(R.id.calendar_note_menu_share).isVisible) }
        choose(R.id.calendar_note_menu_mark_completed)
        assertEquals(listOf(CalendarNoteStatus.COMPLETED), storedNotes().map { it.status })
        assertTrue(visibleTexts(activity).contains("Now COMPLETED: Dentist"))

        choose(R.id.calendar_note_menu_duplicate)
        assertEquals(2, storedNotes().size)

        choose(R.id.calendar_note_menu_delete)
        assertEquals(1, storedNotes().size)
        viewWithText(activity, "Undo").performClick()
        // Undo restores the deleted note asynchronously, hence the wait before asserting two
        // notes.
        idleUntil { storedNotes().size == 2 }
        assertEquals(2, storedNotes().size)

        choose(R.id.calendar_note_menu_edit)
        assertEquals(R.id.recurrence_fragment, nav(activity).currentDestination?.id)
    }
}
