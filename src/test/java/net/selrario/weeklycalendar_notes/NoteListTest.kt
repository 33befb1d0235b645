/*
 * Drives the note list screen under Robolectric. Each test starts the calendar with four fixed
 * stored notes plus any extra ones, opens the list from the menu, and then checks both what the
 * RecyclerView shows and what the repository holds. After anything that changes the list, relayout
 * has to run before texts are read, because rows are only bound once the RecyclerView has been
 * measured and laid out. titles cuts the shown texts down to the four fixed titles. unpaid clears
 * y1_2.r after each test, so a test that sets it does not leak into the next.
 */
package net.selrario.weeklycalendar_notes

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.measurement.y1_2
import net.selrario.weeklycalendar_notes.model.CalendarDate
import net.selrario.weeklycalendar_notes.model.CalendarNote
import net.selrario.weeklycalendar_notes.model.CalendarNotePriority
import net.selrario.weeklycalendar_notes.model.CalendarNoteStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class NoteListTest {
    /**
     * Dates are offsets from this week's Sunday. Gym is day 2 (Tuesday) at 18:00 with HIGH
     * priority. Dentist is day 4 with note text. Party is day 11, so it falls in next week. Old is
     * 16 days back, before the shown week.
     */
    private val gym = CalendarNote(title = "Gym", calendarDate = dayAt(2, 18), priority = CalendarNotePriority.HIGH)
    private val dentist = CalendarNote(title = "Dentist", noteText = "Bring the card", calendarDate = dayAt(4, 9, 30))
    private val party = CalendarNote(title = "Party", calendarDate = dayAt(11, 20))
    private val old = CalendarNote(title = "Old", calendarDate = dayAt(-16, 20))

    /**
     * y1_2.r is read and written as a static, so a value one test sets would otherwise still hold
     * in the tests that follow.
     */
    @After
    fun unpaid() {
        y1_2.r = false
    }

    /**
     * Notes passed in are stored together with the fixed four before the activity starts, so the
     * list sees all of them on its first load.
     */
    private fun openList(vararg later: CalendarNote): MainActivity {
        val activity = startCalendar(gym, dentist, party, old, *later)
        shadowOf(activity).clickMenuItem(R.id.calendar_list_option)
        relayout(activity)
        return activity
    }

    private fun relayout(activity: MainActivity) {
        idle()
        // The idle before lets pending list updates reach the adapter. The 5000-pixel-tall layout
        // leaves room to bind rows far down the list. The idle after lets the posted binding work
        // finish.
        activity.findViewById<RecyclerView>(R.id.recyclerView).run { measure(0, 0); layout(0, 0, 1080, 5000) }
        idle()
    }

    private fun titles(activity: MainActivity) = visibleTexts(activity).filter { it in listOf("Gym", "Dentist", "Party", "Old") }

    @Test
    fun theListGroupsNotesByWeekFromTheShownWeekStepsWeeksAndOpensNotes() {
        val activity = openList()
        assertEquals(R.id.nav_calendar_note_list, nav(activity).currentDestination?.id)
        val headersAndTitles = listOf(weekTitle(), "Gym", "Dentist", weekTitle(7), "Party")
        // Old is kept in the filter, so if it appeared anywhere the lists would differ. This shows
        // the list starts at the shown week: this week's header, Gym and Dentist, then next week's
        // header and Party.
        assertEquals(headersAndTitles, visibleTexts(activity).filter { it in headersAndTitles || it == "Old" })

        // Going by the assertions, navigationButton2 moves the list a week forward, leaving only
        // Party, and navigationButton1 moves it back again.
        activity.findViewById<View>(R.id.navigationButton2).performClick()
        relayout(activity)
        assertEquals(listOf("Party"), titles(activity))
        activity.findViewById<View>(R.id.navigationButton1).performClick()
        relayout(activity)
        assertEquals(listOf("Gym", "Dentist", "Party"), titles(activity))

        viewWithText(activity, "Dentist", clickable = true).performClick()
        idle()
        assertEquals(R.id.calendarNoteFragment, nav(activity).currentDestination?.id)
        assertEquals("Edit note", activity.supportActionBar?.title)
        // After returning from the editor the list is rebuilt, so it must be laid out again before
        // the menu action runs.
        nav(activity).popBackStack()
        relayout(activity)
        shadowOf(activity).clickMenuItem(R.id.note_actionbar_new)
        idle()
        assertEquals("New note", activity.supportActionBar?.title)
    }

    @Test
    fun selectionModeCompletesDeletesWithUndoAndMovesNotesAMonth() {
        // Eve and Spring sit on either side of a year boundary, so moving each by a month also has
        // to change the year.
        val eve = CalendarNote(title = "Eve", calendarDate = CalendarDate(2030, 12, 20, 20, 0))
        val spring = CalendarNote(title = "Spring", calendarDate = CalendarDate(2031, 1, 10, 9, 0))
        val activity = openList(eve, spring)
        // A long click starts selection mode, and the bar title counts the selected notes. After
        // that, a plain click on Dentist adds it, taking the count to 2.
        viewWithText(activity, "Gym", clickable = true).performLongClick()
        idle()
        assertEquals("1", activity.supportActionBar?.title)
        viewWithText(activity, "Dentist", clickable = true).performClick()
        idle()
        assertEquals("2", activity.supportActionBar?.title)
        shadowOf(activity).clickMenuItem(R.id.note_actionbar_selected_complete)
        // Completing is written off the main thread, so the test polls the store instead of
        // checking it straight after the click.
        idleUntil { storedNotes().count { it.status == CalendarNoteStatus.COMPLETED } == 2 }
        assertEquals(setOf("Gym", "Dentist"), storedNotes().filter { it.status == CalendarNoteStatus.COMPLETED }.map { it.title }.toSet())

        relayout(activity)
        viewWithText(activity, "Party", clickable = true).performLongClick()
        idle()
        shadowOf(activity).clickMenuItem(R.id.note_actionbar_selected_delete)
        // Six notes are stored, so deleting Party leaves 5. Pressing Undo in the message must
        // bring the count back to 6.
        idleUntil { storedNotes().size == 5 }
        assertFalse(storedNotes().any { it.title == "Party" })
        idleUntil { visibleTexts(activity).contains("Undo") }
        viewWithText(activity, "Undo").performClick()
        idleUntil { storedNotes().size == 6 }
        assertTrue(storedNotes().any { it.title == "Party" })

        // Each move first lays the list out again, because the previous action changed it. It then
        // selects only the named note and waits for its stored date to equal the target.
        fun move(title: String, option: Int, to: CalendarDate) {
            relayout(activity)
            viewWithText(activity, title, clickable = true).performLongClick()
            idle()
            shadowOf(activity).clickMenuItem(option)
            idleUntil { storedNotes().single { it.title == title }.calendarDate == to }
            assertEquals(to, storedNotes().single { it.title == title }.calendarDate)
        }
        // Eve goes from 20 December 2030 20:00 to 20 January 2031, same day and time. Spring goes
        // from 10 January 2031 back to 10 December 2030.
        move("Eve", R.id.note_actionbar_selected_move_next_month, CalendarDate(2031, 1, 20, 20, 0))
        move("Spring", R.id.note_actionbar_selected_move_previous_month, CalendarDate(2030, 12, 10, 9, 0))
    }

    @Test
    fun swipesStepTheStatusAndFiltersAndProSearchNarrowTheList() {
        val activity = openList()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Both ItemTouchHelpers are attached as item decorations, so they are collected from
        // there. Their callbacks sit in the private mCallback field, which is read by reflection.
        val helpers = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
        // The second attached helper is the one used for right swipes, so this relies on the order
        // in which the list attaches its helpers.
        val right = helpers.map { callback.get(it) as ItemTouchHelper.Callback }[1]
        // onSwiped is called directly instead of simulating a drag. It moves Dentist's status from
        // none to IN_PROGRESS and shows the change as a message.
        right.onSwiped(list.findContainingViewHolder(viewWithText(activity, "Dentist"))!!, ItemTouchHelper.RIGHT)
        idleUntil { storedNotes().single { it.title == "Dentist" }.status == CalendarNoteStatus.IN_PROGRESS }
        assertTrue(visibleTexts(activity).contains("Dentist: None → In progress"))

        activity.findViewById<View>(R.id.priorityChip).performClick()
        idle()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Choosing popup item 2 leaves only Gym, the single HIGH-priority note. Clicking the chip
        // a second time clears the filter, per the next assertion.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(2))
        relayout(activity)
        assertEquals(listOf("Gym"), titles(activity))
        activity.findViewById<View>(R.id.priorityChip).performClick()
        relayout(activity)
        assertEquals(listOf("Gym", "Dentist", "Party"), titles(activity))

        val search = shadowOf(activity).optionsMenu.findItem(R.id.note_actionbar_search).actionView as SearchView
        // While y1_2.r is false, a query only shows the Pro notice and the list stays whole.
        search.setQuery("CARD", false)
        relayout(activity)
        assertTrue(visibleTexts(activity).contains("Search is part of Pro"))
        assertEquals(listOf("Gym", "Dentist", "Party"), titles(activity))
        y1_2.r = true
        // "card" matches Dentist's note text "Bring the card", not its title, so search looks at
        // note text too.
        search.setQuery("card", false)
        relayout(activity)
        assertEquals(listOf("Dentist"), titles(activity))
    }
}
