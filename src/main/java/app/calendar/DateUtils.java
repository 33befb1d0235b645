/*
 * Reads calendar fields from Date values with java.util.Calendar in the default time zone, does
 * day, month and year arithmetic, and formats single dates and week ranges for display. Week
 * boundaries come from findWeekStartOffset, which walks back from a date to the configured first
 * day of the week; startOfWeek, isInWeekOf and formatWeekRange all build on that offset. Methods
 * that take a defaults bit mask replace the matching arguments when a bit is set, and several of
 * these read the replacement from AppPreferences, so those paths need AppPreferences.preferences
 * to be initialized first. Every Calendar and formatter is created inside the call, so calls share
 * no mutable state.
 */
package app.calendar;

import kotlin.jvm.internal.Intrinsics;

import net.selrario.weeklycalendar_notes.AppPreferences;

import android.content.SharedPreferences;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Triple;

import app.recurrence.CalendarNoteDateUtils;

import net.selrario.weeklycalendar_notes.model.CalendarDate;
import net.selrario.weeklycalendar_notes.model.CalendarNote;
import net.selrario.weeklycalendar_notes.model.CalendarNoteType;
import net.selrario.weeklycalendar_notes.ui.calendar.FirstDayOfWeek;
import net.selrario.weeklycalendar_notes.ui.calendar.FirstWeekOfYear;

public abstract class DateUtils {
    /**
     * Orders the entries of one day in the note list: the header row (INFO) first, then by time.
     */
    public static final Comparator<CalendarNote> compareWithinDay = Comparator
            .comparing((CalendarNote note) -> note.getType() != CalendarNoteType.INFO)
            .thenComparing(CalendarNoteDateUtils::toDate);

    /**
     * Orders entries of the note list by their day only.
     */
    public static final Comparator<CalendarNote> compareAcrossDays = Comparator.comparing(note -> startOfDay(CalendarNoteDateUtils.toDate(note)));

    /**
     * Formats the local calendar day of date with the locale's pattern for formatStyle; the time
     * of day plays no part in the result.
     */
    public static final String formatDate(Date date, FormatStyle formatStyle) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Intrinsics.checkNotNullParameter(formatStyle, "formatStyle");
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        // Calendar.MONTH counts from 0 while LocalDate.of counts from 1, so a Date in March (MONTH
        // 2) becomes LocalDate month 3 before the localized pattern for the style and default
        // locale renders it.
        String format = LocalDate.of(year, month + 1, calendar.get(Calendar.DAY_OF_MONTH)).format(DateTimeFormatter.ofLocalizedDate(formatStyle));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    // bit 1 of defaults: use FormatStyle.MEDIUM
    public static String formatDateOrDefault(Date date, FormatStyle formatStyle, int defaults, Object marker) {
        // With bit 1 set the passed style is discarded, so a null formatStyle is accepted only
        // then; other bits and marker are not read.
        if ((defaults & 1) != 0) {
            formatStyle = FormatStyle.MEDIUM;
        }
        return formatDate(date, formatStyle);
    }

    public static final String formatWeekRange(Date date, Triple<Integer, Integer, Integer> modifiers) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Intrinsics.checkNotNullParameter(modifiers, "modifiers");
        // The offset is zero or negative, so weekStart is the configured first day on or before
        // date, and weekEnd six days later closes a seven-day span.
        Date weekStart = addDays(date, resolveFirstDayOfWeek(date, null, 1, null));
        Date weekEnd = addDays(weekStart, 6);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(weekStart);
        Calendar calendar2 = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar2.setTime(weekEnd);
        String range;
        // Within one month only the end carries the full month name (MMMM), e.g. days 3 and 9 give
        // "3 – 9 <month>"; across two months both ends get the abbreviated name (MMM), e.g. "28
        // <mon> – 3 <mon>".
        if (calendar.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)) {
            DateFormat dayFormat = new SimpleDateFormat("d", Locale.getDefault());
            dayFormat.setTimeZone(TimeZone.getDefault());
            range = dayFormat.format(startOfDay(weekStart)) + " – " + new SimpleDateFormat("d MMMM", Locale.getDefault()).format(startOfDay(weekEnd));
        } else {
            DateFormat dayMonthFormat = new SimpleDateFormat("d MMM", Locale.getDefault());
            dayMonthFormat.setTimeZone(TimeZone.getDefault());
            range = dayMonthFormat.format(startOfDay(weekStart)) + " – " + dayMonthFormat.format(startOfDay(weekEnd));
        }
        // The year is taken from date itself, not from weekStart or weekEnd, so a week spanning
        // two years shows the year of the passed date.
        return range + ", " + new SimpleDateFormat("yyyy", Locale.getDefault()).format(date);
    }

    public static String formatWeekRangeOrDefault(Date date, Triple<Integer, Integer, Integer> modifiers, int defaults, Object marker) {
        if ((defaults & 1) != 0) {
            modifiers = new Triple<>(0, 0, 0);
        }
        return formatWeekRange(date, modifiers);
    }

    /**
     * The forms Kotlin callers use: all-zero modifiers.
     */
    public static String formatWeekRangeOrDefault(Date date) {
        // Null modifiers are fine here only because bit 1 replaces them with (0, 0, 0) before
        // formatWeekRange runs its not-null check.
        return formatWeekRangeOrDefault(date, null, 1, null);
    }

    public static String formatWeekRange(Date date) {
        return formatWeekRangeOrDefault(date);
    }

    public static final Date startOfDay(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(date);
        // HOUR_OF_DAY rather than HOUR clears the 24-hour field, so afternoon times also drop to
        // midnight; e.g. 15:42:10.250 becomes 00:00:00.000 of the same local day.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date time = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "getTime(...)");
        return time;
    }

    public static final int getYear(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    public static final Date addDays(Date date, int days) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(date);
        // Calendar.add on DAY_OF_YEAR carries into month and year, so adding 1 to the last day of
        // a year gives the first day of the next; the local time of day is kept even across a
        // daylight-saving change, rather than adding fixed 24-hour blocks, and negative counts
        // step back.
        calendar.add(Calendar.DAY_OF_YEAR, days);
        Date time = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "getTime(...)");
        return time;
    }

    public static final Date addMonths(Date date, int months) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(date);
        // When the target month is shorter, Calendar.add clamps the day, so the 31st plus one
        // month lands on the 30th of a 30-day month.
        calendar.add(Calendar.MONTH, months);
        Date time = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "getTime(...)");
        return time;
    }

    public static final Date addYears(Date date, int years) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(date);
        // A leap day plus one year clamps to the 28th of February, since the target year has no
        // 29th.
        calendar.add(Calendar.YEAR, years);
        Date time = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "getTime(...)");
        return time;
    }

    public static final int getDayOfMonth(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static final Date startOfWeek(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        // The offset is computed from the original date but applied to its start of day; both fall
        // on the same weekday, so the result is local midnight on the configured first day of the
        // week.
        return addDays(startOfDay(date), resolveFirstDayOfWeek(date, null, 1, null));
    }

    // steps back day by day until the configured first day of the week is reached
    private static final int findWeekStartOffset(Date date, FirstDayOfWeek firstDayOfWeek) {
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(date);
        // Offset stays 0 when date already falls on the first day of the week and drops by one per
        // step back; e.g. a Wednesday with a Monday start checks Wednesday (0), Tuesday (-1),
        // Monday (-2) and returns -2.
        int offset = 0;
        while (true) {
            // Each clause holds trivially for the value it does not name, so for SUNDAY only the
            // Sunday test decides and for MONDAY only the Monday test.
            if ((firstDayOfWeek != FirstDayOfWeek.SUNDAY || getDayOfWeek(addDays(date, offset)) == Calendar.SUNDAY) && (firstDayOfWeek != FirstDayOfWeek.MONDAY || getDayOfWeek(addDays(date, offset)) == Calendar.MONDAY)) {
                break;
            }
            offset--;
        }
        return offset;
    }

    // bit 1 of defaults: read the first day of the week from the preferences
    public static int resolveFirstDayOfWeek(Date date, FirstDayOfWeek firstDayOfWeek, int defaults, Object marker) {
        SharedPreferences sharedPreferences;
        if ((defaults & 1) != 0) {
            FirstDayOfWeek[] days = FirstDayOfWeek.values();
            sharedPreferences = AppPreferences.preferences;
            // Intrinsics.throwUninitializedPropertyAccessException always throws, so the throw
            // null after it is never reached.
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
            String storedIndex = sharedPreferences.getString("calendar_first_day_of_the_week", "0");
            // The preference holds a string index into FirstDayOfWeek.values(), so the order of
            // the enum constants matters; a missing key gives "0" and the first constant, a
            // non-numeric string makes parseInt throw NumberFormatException, and an index past the
            // end throws ArrayIndexOutOfBoundsException.
            firstDayOfWeek = days[storedIndex != null ? Integer.parseInt(storedIndex) : 0];
        }
        // Without bit 1 the passed firstDayOfWeek is used as given.
        return findWeekStartOffset(date, firstDayOfWeek);
    }

    private static final int getDayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public static final int getWeekOfYear(Date date, FirstWeekOfYear firstWeekOfYear, FirstDayOfWeek firstDayOfWeek) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Intrinsics.checkNotNullParameter(firstWeekOfYear, "firstWeekOfYear");
        Intrinsics.checkNotNullParameter(firstDayOfWeek, "firstDayOfWeek");
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
        calendar.setTimeZone(TimeZone.getDefault());
        // Minimal days in the first week: 4 makes week 1 the first week with at least four days in
        // the new year, 7 the first full week, and 1 the week containing the first day of the
        // year.
        switch (firstWeekOfYear) {
            case FIRST_4_DAY_WEEK:
                calendar.setMinimalDaysInFirstWeek(4);
                break;
            case FIRST_FULL_WEEK:
                calendar.setMinimalDaysInFirstWeek(7);
                break;
            case STARTS_ON_1_JAN:
                calendar.setMinimalDaysInFirstWeek(1);
                break;
            // A null argument never gets here, since the not-null checks above reject it first.
            default:
                throw new NoWhenBranchMatchedException();
        }
        switch (firstDayOfWeek) {
            case SUNDAY:
                calendar.setFirstDayOfWeek(Calendar.SUNDAY);
                break;
            case MONDAY:
                calendar.setFirstDayOfWeek(Calendar.MONDAY);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Days near the turn of the year can report a week of the neighbouring year, e.g. late
        // December may return 1 and early January 52 or 53, depending on the two rules chosen.
        calendar.setTime(date);
        // WEEK_OF_YEAR is computed under the two rules set above.
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }

    // bit 1 of defaults: stored first week of the year; bit 2: stored first day of the week
    public static int resolveWeekOfYear(Date date, FirstWeekOfYear firstWeekOfYear, FirstDayOfWeek firstDayOfWeek, int defaults, Object marker) {
        SharedPreferences sharedPreferences;
        SharedPreferences sharedPreferences2;
        // The two bits are tested independently: defaults 3 reads both preferences, 1 only the
        // week rule and 2 only the first weekday; both keys hold a string index into the matching
        // values() array, with the same parse and range failures as in resolveFirstDayOfWeek.
        if ((defaults & 1) != 0) {
            FirstWeekOfYear[] weeks = FirstWeekOfYear.values();
            sharedPreferences2 = AppPreferences.preferences;
            if (sharedPreferences2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
            String storedWeekIndex = sharedPreferences2.getString("calendar_first_week_of_the_year", "0");
            firstWeekOfYear = weeks[storedWeekIndex != null ? Integer.parseInt(storedWeekIndex) : 0];
        }
        if ((defaults & 2) != 0) {
            FirstDayOfWeek[] days = FirstDayOfWeek.values();
            sharedPreferences = AppPreferences.preferences;
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
            String storedDayIndex = sharedPreferences.getString("calendar_first_day_of_the_week", "0");
            firstDayOfWeek = days[storedDayIndex != null ? Integer.parseInt(storedDayIndex) : 0];
        }
        return getWeekOfYear(date, firstWeekOfYear, firstDayOfWeek);
    }

    public static final int getHour(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(date);
        // HOUR_OF_DAY runs from 0 to 23.
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static final boolean isFriday(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY;
    }

    public static final boolean isMonday(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY;
    }

    public static final boolean isSameDay(Date date, Date secondDate) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Intrinsics.checkNotNullParameter(secondDate, "secondDate");
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
        calendar.setTimeZone(TimeZone.getDefault());
        Calendar calendar2 = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar2, "getInstance(...)");
        calendar2.setTimeZone(TimeZone.getDefault());
        calendar.setTime(date);
        calendar2.setTime(secondDate);
        // Both fields are read in the default zone, so two instants match when their local dates
        // match; the year must be compared too, since each day-of-year number recurs every year.
        return calendar.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR) && calendar.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
    }

    public static final boolean isInWeekOf(Date weekDate, Date date) {
        Intrinsics.checkNotNullParameter(weekDate, "<this>");
        Intrinsics.checkNotNullParameter(date, "date");
        // Half-open range from local midnight on the week's first day up to, but not including,
        // the same moment seven days later; date keeps its time, so any moment on the last day
        // counts and the following midnight does not.
        return date.compareTo(startOfWeek(startOfDay(weekDate))) >= 0 && date.compareTo(addDays(startOfWeek(startOfDay(weekDate)), 7)) < 0;
    }

    public static final boolean isSaturday(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY;
    }

    public static final boolean isSunday(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
    }

    public static final boolean isThursday(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY;
    }

    public static final boolean isToday(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        // new Date() is the current moment, so the result for a fixed date changes once the local
        // day rolls over.
        return isSameDay(date, new Date());
    }

    public static final boolean isTuesday(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY;
    }

    public static final boolean isWednesday(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY;
    }

    public static final boolean isWeekend(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(date);
        // Saturday and Sunday count as the weekend whatever first day of the week is configured.
        return calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
    }

    public static final int getMinute(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(date);
        return calendar.get(Calendar.MINUTE);
    }

    public static final int getMonth(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(date);
        // Adding 1 turns the zero-based Calendar.MONTH into 1..12, the same numbering formatDate
        // hands to LocalDate.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static final CalendarDate toCalendarDate(Date date, int hour, int minute) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        // Year, 1-based month and day are read from date, while hour and minute come only from the
        // arguments.
        return new CalendarDate(getYear(date), getMonth(date), getDayOfMonth(date), hour, minute);
    }

    // bit 1 of defaults: hour of the date; bit 2: minute of the date
    public static CalendarDate toCalendarDateOrDefault(Date date, int hour, int minute, int defaults, Object marker) {
        // Bits are independent: defaults 3 takes both the hour and the minute from date, 1 only
        // the hour while keeping the passed minute, and 2 only the minute.
        if ((defaults & 1) != 0) {
            hour = getHour(date);
        }
        if ((defaults & 2) != 0) {
            minute = getMinute(date);
        }
        return toCalendarDate(date, hour, minute);
    }
}
