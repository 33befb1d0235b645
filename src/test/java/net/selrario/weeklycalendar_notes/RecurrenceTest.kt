/*
 * Drives the recurrence editor, opened through the Edit item of Gym's card menu. pick fires a
 * dropdown's item listener directly with a list position. save types an occurrence count and
 * presses save. A valid save replaces the one stored note with a dated series that shares one
 * recurringId and then returns to the calendar. A refused count keeps the editor open with a
 * message: 10 dates are refused while y1_2.r is false, and 101 dates even when it is true.
 */
package net.selrario.weeklycalendar_notes

import android.widget.AutoCompleteTextView
import android.widget.EditText
import com.google.android.gms.internal.measurement.y1_2
import net.selrario.weeklycalendar_notes.model.CalendarNote
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.DayOfWeek
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class RecurrenceTest {
    @After
    fun unpaid() {
        y1_2.r = false
    }

    private fun openEditor(isTimeEnabled: Boolean = false): MainActivity {
        // Gym sits on day 1 of this week (Monday) at 18:00, so each series below starts from that
        // Monday.
        val activity = startCalendar(CalendarNote(title = "Gym", calendarDate = dayAt(1, 18), isTimeEnabled = isTimeEnabled))
        chooseInCardMenu(activity, "Gym", R.id.calendar_note_menu_edit)
        return activity
    }

    /**
     * Drops the time, so series dates can be compared with LocalDate days.
     */
    private fun day(note: CalendarNote) = note.calendarDate.let { LocalDate.of(it.dYear, it.dMonth, it.dDay) }

    private fun pick(activity: MainActivity, dropdown: Int, position: Int) {
        val view = activity.findViewById<AutoCompleteTextView>(dropdown)
        // A null parent is enough for these listeners. The position indexes the dropdown's own
        // list, so a reordered list changes what each test picks.
        view.onItemClickListener.onItemClick(null, view, position, position.toLong())
        idle()
    }

    private fun save(activity: MainActivity, occurrences: String) {
        activity.findViewById<EditText>(R.id.occurrencesInput).setText(occurrences)
        activity.findViewById<android.view.View>(R.id.saveButton).performClick()
        idle()
    }

    @Test
    fun aDailyRuleReplacesTheNoteWithASeriesOfUpToFiveFreeDates() {
        val activity = openEditor(isTimeEnabled = true)
        assertTrue(visibleTexts(activity).containsAll(listOf("Repeats every day", "Until a date")))
        // Going by the saves below, after position 1 of endTypeDropdown the typed occurrence count
        // decides how many dates are saved.
        pick(activity, R.id.endTypeDropdown, 1)

        // Asking for 10 dates is refused without y1_2.r. The editor stays open with the limit
        // message, and still only the original note is stored.
        save(activity, "10")
        assertEquals(R.id.recurrence_fragment, nav(activity).currentDestination?.id)
        assertTrue(visibleTexts(activity).contains("10 dates: up to 5 are free, more need Pro"))
        assertEquals(1, storedNotes().size)

        save(activity, "3")
        idleUntil { storedNotes().size == 3 }
        val series = storedNotes().sortedBy { day(it) }
        // Three daily dates from Monday are days 1 to 3. Each keeps 18:00 and the time flag, and
        // all share the first note's recurringId.
        assertEquals((1..3).map { weekStart.plusDays(it.toLong()) }, series.map { day(it) })
        assertTrue(series.all { it.isRecurring && it.isTimeEnabled && it.calendarDate.dHour == 18 && it.recurringId == series[0].recurringId })
        assertEquals(R.id.calendarFragment, nav(activity).currentDestination?.id)
    }

    @Test
    fun aWeeklyRuleNeedsADayAndFallsOnTheTickedDays() {
        val activity = openEditor()
        pick(activity, R.id.recurrencePatternDropdown, 1)
        pick(activity, R.id.endTypeDropdown, 1)
        save(activity, "4")
        // Saving this rule with no day ticked leads to the alert dialog destination instead of
        // storing anything.
        assertEquals(R.id.alertDialogFragment, nav(activity).currentDestination?.id)
        nav(activity).popBackStack()
        idle()

        activity.findViewById<android.view.View>(R.id.monCheck).performClick()
        activity.findViewById<android.view.View>(R.id.wedCheck).performClick()
        save(activity, "4")
        idleUntil { storedNotes().size == 4 }
        // With Monday and Wednesday ticked, four dates are this week's days 1 and 3 and next
        // week's days 8 and 10.
        assertEquals(listOf(1, 3, 8, 10).map { weekStart.plusDays(it.toLong()) }, storedNotes().map { day(it) }.sorted())
        val texts = visibleTexts(activity)
        // From Monday's label to just past Wednesday's, the calendar shows Gym under Monday,
        // nothing under Tuesday, and Gym under Wednesday.
        assertEquals(listOf(dayLabel(1), "Gym", dayLabel(2), dayLabel(3), "Gym"), texts.subList(texts.indexOf(dayLabel(1)), texts.indexOf(dayLabel(3)) + 2))
    }

    @Test
    fun aMonthlyRuleByPositionFallsOnTheNamedWeekdayOfEachMonth() {
        val activity = openEditor()
        pick(activity, R.id.recurrencePatternDropdown, 2)
        pick(activity, R.id.monthlyStartDropdown, 1)
        val patterns = activity.findViewById<AutoCompleteTextView>(R.id.monthlyPatternDropdown)
        assertEquals("On a weekday", activity.findViewById<AutoCompleteTextView>(R.id.monthlyStartDropdown).text.toString())
        assertEquals("First", patterns.text.toString())
        assertEquals("Second", patterns.adapter.getItem(1))
        pick(activity, R.id.monthlyPatternDropdown, 1)
        // Monthly on the second of the chosen day kind, here position 5 of the days dropdown.
        // Going by the assertion, every date is a Tuesday between the 8th and the 14th.
        pick(activity, R.id.monthlyDaysDropdown, 5)
        pick(activity, R.id.endTypeDropdown, 1)
        save(activity, "3")
        idleUntil { storedNotes().size == 3 }
        assertTrue(storedNotes().map { day(it) }.all { it.dayOfWeek == DayOfWeek.TUESDAY && it.dayOfMonth in 8..14 })
    }

    @Test
    fun proSavesUpToAHundredDates() {
        val activity = openEditor()
        // y1_2.r is set after the editor opens and before any save, so only the saves see it.
        y1_2.r = true
        pick(activity, R.id.endTypeDropdown, 1)
        save(activity, "101")
        assertTrue(visibleTexts(activity).contains("101 dates: at most 100 are allowed"))
        // Eight dates, above the free five, are accepted: days 1 to 8 from Monday.
        save(activity, "8")
        idleUntil { storedNotes().size == 8 }
        assertEquals((1..8).map { weekStart.plusDays(it.toLong()) }, storedNotes().map { day(it) }.sorted())
    }
}
