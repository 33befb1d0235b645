/*
 * Checks RecurrenceDates.occurrences directly, without any screen, by comparing the dates it
 * returns as yyyy-MM-dd strings. dates builds a Recurrence with a random id and all seven boolean
 * arguments false. It ends by occurrence count, 3 by default, unless an until date is given, in
 * which case it ends by that date.
 */
package net.selrario.weeklycalendar_notes

import app.recurrence.RecurrenceDates
import net.selrario.weeklycalendar_notes.model.MonthlyDays
import net.selrario.weeklycalendar_notes.model.MonthlyPattern
import net.selrario.weeklycalendar_notes.model.MonthlyWeekends
import net.selrario.weeklycalendar_notes.model.Recurrence
import net.selrario.weeklycalendar_notes.model.RecurrenceEndType
import net.selrario.weeklycalendar_notes.model.RecurrencePattern
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.UUID

/** The dates a saved series falls on (RecurrenceDates), for the rules the recurrence screen offers. */
@RunWith(RobolectricTestRunner::class)
class RecurrenceRulesTest {
    /**
     * Parsing and formatting both use this one format in the default time zone, so a day written
     * as a string comes back as the same string.
     */
    private val format = SimpleDateFormat("yyyy-MM-dd")

    private fun dates(
        pattern: RecurrencePattern, start: String, occurrences: Int = 3, interval: Int = 1, until: String? = null,
        monthlyPattern: MonthlyPattern = MonthlyPattern.BY_START_DATE, monthlyDays: MonthlyDays = MonthlyDays.DAY,
        weekends: MonthlyWeekends = MonthlyWeekends.NO_CHANGES,
    ): List<String> {
        // With no until date, the start date is passed as the end date; the occurrence count ends
        // the series instead.
        val rule = Recurrence(
            UUID.randomUUID(), pattern, format.parse(start)!!, format.parse(until ?: start)!!, occurrences,
            if (until == null) RecurrenceEndType.BY_OCCURRENCE else RecurrenceEndType.BY_DATE, interval,
            false, false, false, false, false, false, false, monthlyPattern, monthlyDays, weekends,
        )
        return RecurrenceDates.occurrences(rule).map { format.format(it) }
    }

    @Test
    fun dailyRulesStepByTheIntervalUntilTheEndDateAndYearlyRulesKeepToTheMonth() {
        // Interval 2 from 14 December gives 14, 16, 18 and 20; the next date, 22, is past the 21
        // December limit. A yearly rule from 29 February 2024 lands on 28 February in the years
        // that have no 29th.
        assertEquals(listOf("2026-12-14", "2026-12-16", "2026-12-18", "2026-12-20"), dates(RecurrencePattern.DAILY, "2026-12-14", interval = 2, until = "2026-12-21"))
        assertEquals(listOf("2024-02-29", "2025-02-28", "2026-02-28"), dates(RecurrencePattern.YEARLY, "2024-02-29"))
    }

    @Test
    fun monthlyRulesByStartDateClampToShortMonthsAndMoveOffWeekends() {
        // 31 January clamps to 28 February, yet March is back on the 31st, so each month is
        // measured from the start day and not from the clamped date.
        assertEquals(listOf("2027-01-31", "2027-02-28", "2027-03-31"), dates(RecurrencePattern.MONTHLY, "2027-01-31"))
        // 16 January 2027 is a Saturday.
        assertEquals("2027-01-18", dates(RecurrencePattern.MONTHLY, "2027-01-16", weekends = MonthlyWeekends.MOVE_TO_THE_NEXT_WEEKDAY)[0])
        // From Saturday the 16th, the previous weekday is Friday the 15th. The closest weekday is
        // also the 15th, one day away, against Monday the 18th, two days away.
        assertEquals("2027-01-15", dates(RecurrencePattern.MONTHLY, "2027-01-16", weekends = MonthlyWeekends.MOVE_TO_THE_PREVIOUS_WEEKDAY)[0])
        assertEquals("2027-01-15", dates(RecurrencePattern.MONTHLY, "2027-01-16", weekends = MonthlyWeekends.MOTE_TO_THE_CLOSEST_WEEKDAY)[0])
    }

    @Test
    fun monthlyRulesByPositionPickTheNthOrLastDayOfTheKind() {
        // 1 January 2027 is a Friday, so the second Tuesdays are 12 January, 9 February and 9
        // March.
        assertEquals(listOf("2027-01-12", "2027-02-09", "2027-03-09"), dates(RecurrencePattern.MONTHLY, "2027-01-01", monthlyPattern = MonthlyPattern.BY_SECOND, monthlyDays = MonthlyDays.TUE))
        assertEquals(listOf("2027-01-31", "2027-02-28", "2027-03-31"), dates(RecurrencePattern.MONTHLY, "2027-01-01", monthlyPattern = MonthlyPattern.BY_LAST, monthlyDays = MonthlyDays.DAY))
        // 1 January 2027 is a Friday and 1 February and 1 March are Mondays, so the first weekday
        // of each month is its first day.
        assertEquals(listOf("2027-01-01", "2027-02-01", "2027-03-01"), dates(RecurrencePattern.MONTHLY, "2027-01-01", monthlyPattern = MonthlyPattern.BY_FIRST, monthlyDays = MonthlyDays.WEEKDAY))
        // 31 January and 28 February 2027 are Sundays. 31 March is a Wednesday, so March's last
        // weekend day is Sunday the 28th.
        assertEquals(listOf("2027-01-31", "2027-02-28", "2027-03-28"), dates(RecurrencePattern.MONTHLY, "2027-01-01", monthlyPattern = MonthlyPattern.BY_LAST, monthlyDays = MonthlyDays.WEEKEND_DAY))
    }
}
