package net.selrario.weeklycalendar_notes

import android.widget.AutoCompleteTextView
import android.widget.EditText
import com.google.android.gms.internal.measurement.y1_2
import net.selrario.weeklycalendar_notes.model.CalendarDate
import net.selrario.weeklycalendar_notes.model.ValteFen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class RecurrenceTest {
    @After
    fun unpaid() {
        y1_2.r = false
    }

    private fun openEditor(): MainActivity {
        val activity = startCalendar(ValteFen(title = "Gym", calendarDate = CalendarDate(2026, 12, 14, 18, 0)))
        chooseInCardMenu(activity, "Gym", R.id.calendar_note_menu_edit)
        return activity
    }

    private fun pick(activity: MainActivity, dropdown: Int, position: Int) {
        val view = activity.findViewById<AutoCompleteTextView>(dropdown)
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
        val activity = openEditor()
        assertTrue(visibleTexts(activity).containsAll(listOf("Repeats every day", "Until a date")))
        pick(activity, R.id.endTypeDropdown, 1)

        save(activity, "10")
        assertEquals(R.id.recurrence_fragment, nav(activity).currentDestination?.id)
        assertTrue(visibleTexts(activity).contains("10 dates: up to 5 are free, more need Pro"))
        assertEquals(1, storedNotes().size)

        save(activity, "3")
        idleUntil { storedNotes().size == 3 }
        val series = storedNotes().sortedBy { it.calendarDate.dDay }
        assertEquals(listOf(14, 15, 16), series.map { it.calendarDate.dDay })
        assertTrue(series.all { it.isRecurring && it.calendarDate.dHour == 18 && it.recurringId == series[0].recurringId })
        assertEquals(R.id.calendarFragment, nav(activity).currentDestination?.id)
    }

    @Test
    fun aWeeklyRuleNeedsADayAndFallsOnTheTickedDays() {
        val activity = openEditor()
        pick(activity, R.id.recurrencePatternDropdown, 1)
        pick(activity, R.id.endTypeDropdown, 1)
        save(activity, "4")
        assertEquals(R.id.alertDialogFragment, nav(activity).currentDestination?.id)
        nav(activity).popBackStack()
        idle()

        activity.findViewById<android.view.View>(R.id.monCheck).performClick()
        activity.findViewById<android.view.View>(R.id.wedCheck).performClick()
        save(activity, "4")
        idleUntil { storedNotes().size == 4 }
        assertEquals(listOf(14, 16, 21, 23), storedNotes().map { it.calendarDate.dDay }.sorted())
        val texts = visibleTexts(activity)
        assertEquals(listOf("MON 14", "Gym", "TUE 15", "WED 16", "Gym"), texts.subList(texts.indexOf("MON 14"), texts.indexOf("WED 16") + 2))
    }

    @Test
    fun proSavesUpToAHundredDates() {
        val activity = openEditor()
        y1_2.r = true
        pick(activity, R.id.endTypeDropdown, 1)
        save(activity, "101")
        assertTrue(visibleTexts(activity).contains("101 dates: at most 100 are allowed"))
        save(activity, "8")
        idleUntil { storedNotes().size == 8 }
        val days = (0L until 8L).map { LocalDate.of(2026, 12, 14).plusDays(it) }
        assertEquals(days, storedNotes().map { LocalDate.of(it.calendarDate.dYear, it.calendarDate.dMonth, it.calendarDate.dDay) }.sorted())
    }
}
