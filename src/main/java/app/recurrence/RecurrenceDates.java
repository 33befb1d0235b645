/*
 * Expands a Recurrence into the list of dates on which it occurs. The one static method switches
 * on the pattern and then, mostly, on the end type. The daily, weekly and yearly branches move the
 * start to the start of its day and step forward by the interval until the end date or the
 * occurrence count is reached. The monthly branch shifts the raw start by whole months, moves each
 * shifted date to the requested day of that month, and ends with a combined date-or-count test.
 * Day, month and year arithmetic and weekday tests go through DateUtils, and month-relative
 * positions use java.util.Calendar in the default time zone.
 */
package app.recurrence;

import app.calendar.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import net.selrario.weeklycalendar_notes.model.MonthlyDays;
import net.selrario.weeklycalendar_notes.model.MonthlyPattern;
import net.selrario.weeklycalendar_notes.model.MonthlyWeekends;
import net.selrario.weeklycalendar_notes.model.Recurrence;
import net.selrario.weeklycalendar_notes.model.RecurrenceEndType;

/**
 * Generates the concrete occurrence dates for a {@link Recurrence}.
 */
public abstract class RecurrenceDates {

    /**
     * Each call reads the recurrence's fields once into locals and builds a new list. The dates
     * come out in ascending order except where a monthly weekend shift moves a date. Daily, weekly
     * and yearly results begin at the start of the start day, while monthly results keep the
     * start's time of day.
     */
    public static final List<Date> occurrences(Recurrence recurrence) {
        Date start = recurrence.startDate;
        int interval = recurrence.interval;
        Date endDate = recurrence.endDate;
        int maxCount = recurrence.occurrences;
        RecurrenceEndType endType = recurrence.endType;

        // Each case either returns its own list or throws, so no case falls through to the next.
        switch (recurrence.pattern) {
            case NONE:
                // The NONE pattern ignores start, interval and end, and yields one element holding
                // the moment of the call.
                return CollectionsKt.listOf(new Date());

            case DAILY:
                switch (endType) {
                    case BY_DATE: {
                        // Both bounds go to the start of the day, so any time of day on the end
                        // date does not matter and the end day itself is included.
                        Date period = DateUtils.startOfDay(start);
                        Date end = DateUtils.startOfDay(endDate);
                        List<Date> dates = new ArrayList<>();
                        Date cursor = period;
                        int step = 0;
                        // The do-while adds the first date before any test, so the result holds at
                        // least the start day even when the end date comes before it.
                        do {
                            dates.add(cursor);
                            step++;
                            // Each cursor is computed from the fixed base as step times interval,
                            // not from the previous cursor. With interval 2 and an end four days
                            // after the start, the offsets are 0, 2 and 4, and the loop stops when
                            // offset 6 passes the end.
                            cursor = DateUtils.addDays(period, step * interval);
                        } while (cursor.compareTo(end) <= 0);
                        return dates;
                    }
                    case BY_OCCURRENCE: {
                        Date period = DateUtils.startOfDay(start);
                        List<Date> dates = new ArrayList<>();
                        Date cursor;
                        int step = 0;
                        do {
                            // The post-increment gives the first date offset 0. With a count of 3
                            // and interval 2 the offsets are 0, 2 and 4, and a count of zero or
                            // less still yields the start day once.
                            cursor = DateUtils.addDays(period, step++ * interval);
                            dates.add(cursor);
                        } while (step < maxCount);
                        return dates;
                    }
                    default:
                        // Only BY_DATE and BY_OCCURRENCE are handled here, and any other end type
                        // stops the call with this exception.
                        throw new NoWhenBranchMatchedException();
                }

            case WEEKLY: {
                // The seven day flags are read once and shared by both end-type branches below.
                boolean sun = recurrence.weeklySUN;
                boolean sat = recurrence.weeklySAT;
                boolean fri = recurrence.weeklyFRI;
                boolean thu = recurrence.weeklyTHU;
                boolean wed = recurrence.weeklyWED;
                boolean tue = recurrence.weeklyTUE;
                boolean mon = recurrence.weeklyMON;
                switch (endType) {
                    case BY_DATE: {
                        Date period = DateUtils.startOfDay(start);
                        Date end = DateUtils.startOfDay(endDate);
                        List<Date> dates = new ArrayList<>();
                        Date weekCursor = period;
                        int weekIdx = 0;
                        do {
                            // Each pass scans seven days in a row from weekCursor, so the window
                            // starts on the start day's weekday, not on a fixed first day of the
                            // week.
                            for (int i = 0; i < 7; i++) {
                                Date day = DateUtils.addDays(weekCursor, i);
                                if (((DateUtils.isMonday(day) && mon) ||
                                        (DateUtils.isTuesday(day) && tue) ||
                                        (DateUtils.isWednesday(day) && wed) ||
                                        (DateUtils.isThursday(day) && thu) ||
                                        (DateUtils.isFriday(day) && fri) ||
                                        (DateUtils.isSaturday(day) && sat) ||
                                        (DateUtils.isSunday(day) && sun)) && day.compareTo(end) <= 0) {
                                    // Days past the end are skipped one at a time, so a window
                                    // that straddles the end keeps its earlier days while the
                                    // later ones are dropped.
                                    dates.add(day);
                                }
                            }
                            ++weekIdx;
                            // Window starts are offsets from the fixed base: with interval 2 they
                            // fall 0, 14, 28 days after the start, which skips every second
                            // window. The loop ends once the next window would start after the
                            // end.
                            weekCursor = DateUtils.addDays(period, weekIdx * 7 * interval);
                        } while (weekCursor.compareTo(end) <= 0);
                        return dates;
                    }
                    case BY_OCCURRENCE: {
                        Date period = DateUtils.startOfDay(start);
                        List<Date> dates = new ArrayList<>();
                        int count = 0;
                        Date weekCursor = period;
                        int weekIdx = 0;
                        do {
                            for (int i = 0; i < 7; i++) {
                                Date day = DateUtils.addDays(weekCursor, i);
                                // The count check stops adding inside a window, so a count reached
                                // mid-week drops the rest of that week's matching days.
                                if (((DateUtils.isMonday(day) && mon) ||
                                        (DateUtils.isTuesday(day) && tue) ||
                                        (DateUtils.isWednesday(day) && wed) ||
                                        (DateUtils.isThursday(day) && thu) ||
                                        (DateUtils.isFriday(day) && fri) ||
                                        (DateUtils.isSaturday(day) && sat) ||
                                        (DateUtils.isSunday(day) && sun)) && count < maxCount) {
                                    dates.add(day);
                                    ++count;
                                }
                            }
                            ++weekIdx;
                            // Windows advance exactly as in the BY_DATE branch, and the loop keeps
                            // going until the count reaches the limit.
                            weekCursor = DateUtils.addDays(period, weekIdx * 7 * interval);
                        } while (count < maxCount);
                        return dates;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }

            case MONTHLY: {
                List<Date> dates = new ArrayList<>();
                MonthlyPattern monthlyPattern = recurrence.monthlyPattern;
                Date now;
                Date tmpPeriod;
                // BY_START_DATE checks the end against the unshifted month date, other patterns against the computed one
                boolean byStartDate = monthlyPattern == MonthlyPattern.BY_START_DATE;
                // The step counts the months generated so far, and the loop runs until the test at
                // the bottom rejects a date.
                int step = 0;
                while (true) {
                    int monthsToAdd = step * interval;
                    // tmpPeriod keeps the raw shifted start for the end test and for the
                    // fixed-weekday cases. Both it and now are computed from the fixed start, so
                    // adjustments made in one month never carry into the next.
                    tmpPeriod = DateUtils.addMonths(start, monthsToAdd);
                    now = DateUtils.addMonths(start, monthsToAdd);
                    MonthlyDays monthlyDate = recurrence.monthlyDays;
                    // For BY_START_DATE, the day of the month comes from the start, and
                    // monthlyWeekends only decides what happens when that day is a weekend.
                    if (monthlyPattern == MonthlyPattern.BY_START_DATE) {
                        MonthlyWeekends monthlyWeekends = recurrence.monthlyWeekends;
                        Calendar calendar;
                        int dayOfWeek;
                        switch (monthlyWeekends) {
                            case NO_CHANGES:
                                break;
                            case MOVE_TO_THE_PREVIOUS_WEEKDAY: {
                                Date date = now;
                                // The backward walk can leave the month: a shifted date on
                                // Saturday the 1st moves to the last Friday of the month before.
                                while (DateUtils.isWeekend(date)) {
                                    date = DateUtils.addDays(date, -1);
                                }
                                now = date;
                                break;
                            }
                            case MOVE_TO_THE_NEXT_WEEKDAY: {
                                Date date = now;
                                // The forward walk can likewise move a date at the end of a month
                                // into the next month.
                                while (DateUtils.isWeekend(date)) {
                                    date = DateUtils.addDays(date, 1);
                                }
                                now = date;
                                break;
                            }
                            case MOTE_TO_THE_CLOSEST_WEEKDAY:
                                calendar = Calendar.getInstance();
                                calendar.setTimeZone(TimeZone.getDefault());
                                calendar.setTime(now);
                                dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                                // The closest-weekday rule reads the weekday from Calendar instead
                                // of isWeekend: Saturday becomes the Friday before and Sunday
                                // becomes the Monday after.
                                if (dayOfWeek == Calendar.SATURDAY) {
                                    now = DateUtils.addDays(now, -1);
                                } else if (dayOfWeek == Calendar.SUNDAY) {
                                    now = DateUtils.addDays(now, 1);
                                }
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                    } else if (monthlyDate == MonthlyDays.DAY && (monthlyPattern == MonthlyPattern.BY_FIRST || monthlyPattern == MonthlyPattern.BY_SECOND || monthlyPattern == MonthlyPattern.BY_THIRD || monthlyPattern == MonthlyPattern.BY_FORTH)) {
                        int nth;
                        switch (monthlyPattern) {
                            case BY_FIRST:
                                nth = 1;
                                break;
                            case BY_SECOND:
                                nth = 2;
                                break;
                            case BY_THIRD:
                                nth = 3;
                                break;
                            case BY_FORTH:
                                nth = 4;
                                break;
                            default:
                                nth = 0;
                                break;
                        }
                        Date date;
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeZone(TimeZone.getDefault());
                        calendar.setTime(now);
                        // Moving to the 1st of the month keeps the year,
                        // month and time of day of now.
                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                        Date firstDayOfMonth = calendar.getTime();
                        // For BY_THIRD the result is the 1st plus two days, which is the 3rd of
                        // the shifted month.
                        date = DateUtils.addDays(firstDayOfMonth, nth - 1);
                        now = date;
                    } else if (monthlyDate == MonthlyDays.DAY && monthlyPattern == MonthlyPattern.BY_LAST) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeZone(TimeZone.getDefault());
                        calendar.setTime(now);
                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                        Date firstDayOfMonth = calendar.getTime();
                        Date internalNow = firstDayOfMonth;
                        // Adding one month to the 1st and going back one day gives the last day:
                        // for a 28-day February, 1 February becomes 1 March, then 28 February.
                        // Starting from the 1st means the month shift never lands on a day the
                        // next month lacks.
                        now = DateUtils.addDays(DateUtils.addMonths(internalNow, 1), -1);
                    } else if (monthlyDate == MonthlyDays.WEEKDAY && (monthlyPattern == MonthlyPattern.BY_FIRST || monthlyPattern == MonthlyPattern.BY_SECOND || monthlyPattern == MonthlyPattern.BY_THIRD || monthlyPattern == MonthlyPattern.BY_FORTH)) {
                        int bound;
                        switch (monthlyPattern) {
                            case BY_FIRST:
                                bound = 1;
                                break;
                            case BY_SECOND:
                                bound = 2;
                                break;
                            case BY_THIRD:
                                bound = 3;
                                break;
                            case BY_FORTH:
                                bound = 4;
                                break;
                            default:
                                bound = 0;
                                break;
                        }
                        Date date;
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeZone(TimeZone.getDefault());
                        calendar.setTime(now);
                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                        Date firstOfMonth = calendar.getTime();
                        Date internalNow = firstOfMonth;
                        // weekdayCount counts non-weekend days seen so far, starting at the 1st. For
                        // BY_SECOND, if the 1st and 2nd are weekend days, the 3rd counts as 1 and
                        // the 4th is returned.
                        int weekdayCount = 1;
                        // The bound is 1 to 4 in this branch. A weekend day moves internalNow
                        // forward without counting it, and a weekday either ends the loop or moves
                        // forward and counts.
                        if (1 <= bound) {
                            while (true) {
                                Date day = internalNow;
                                if (!DateUtils.isWeekend(day)) {
                                    // At the matching weekday no day is added, so after the break
                                    // internalNow still holds that weekday.
                                    if (bound != weekdayCount) {
                                        day = DateUtils.addDays(day, 1);
                                    }
                                    if (weekdayCount == bound) {
                                        break;
                                    }
                                    weekdayCount++;
                                    internalNow = day;
                                } else {
                                    internalNow = DateUtils.addDays(internalNow, 1);
                                }
                            }
                        }
                        date = internalNow;
                        now = date;
                    } else if (monthlyDate == MonthlyDays.WEEKDAY && monthlyPattern == MonthlyPattern.BY_LAST) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeZone(TimeZone.getDefault());
                        calendar.setTime(now);
                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                        Date firstDayOfMonth = calendar.getTime();
                        // The last day of the month is found as in the BY_LAST day case, then the
                        // loop steps back over weekend days. A month ending on a Sunday gives the
                        // Friday two days earlier.
                        now = DateUtils.addDays(DateUtils.addMonths(firstDayOfMonth, 1), -1);
                        while (true) {
                            Date lastDayOfMonth = now;
                            if (!DateUtils.isWeekend(lastDayOfMonth)) {
                                break;
                            }
                            now = DateUtils.addDays(now, -1);
                        }
                    } else if (monthlyDate != MonthlyDays.WEEKEND_DAY || (monthlyPattern != MonthlyPattern.BY_FIRST && monthlyPattern != MonthlyPattern.BY_SECOND && monthlyPattern != MonthlyPattern.BY_THIRD && monthlyPattern != MonthlyPattern.BY_FORTH)) {
                        if (monthlyDate == MonthlyDays.WEEKEND_DAY && monthlyPattern == MonthlyPattern.BY_LAST) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeZone(TimeZone.getDefault());
                            calendar.setTime(now);
                            calendar.set(Calendar.DAY_OF_MONTH, 1);
                            Date firstDayOfMonth = calendar.getTime();
                            // This mirrors the last-weekday case with the test reversed: starting
                            // from the last day it steps back until it reaches a weekend day.
                            now = DateUtils.addDays(DateUtils.addMonths(firstDayOfMonth, 1), -1);
                            while (true) {
                                Date lastDayOfMonth = now;
                                if (DateUtils.isWeekend(lastDayOfMonth)) {
                                    break;
                                }
                                now = DateUtils.addDays(now, -1);
                            }
                        } else if ((monthlyDate == MonthlyDays.SUN || monthlyDate == MonthlyDays.MON || monthlyDate == MonthlyDays.TUE || monthlyDate == MonthlyDays.WED || monthlyDate == MonthlyDays.THU || monthlyDate == MonthlyDays.FRI || monthlyDate == MonthlyDays.SAT) && (monthlyPattern == MonthlyPattern.BY_FIRST || monthlyPattern == MonthlyPattern.BY_SECOND || monthlyPattern == MonthlyPattern.BY_THIRD || monthlyPattern == MonthlyPattern.BY_FORTH)) {
                            int weekCount;
                            switch (monthlyPattern) {
                                case BY_FIRST:
                                    weekCount = 1;
                                    break;
                                case BY_SECOND:
                                    weekCount = 2;
                                    break;
                                case BY_THIRD:
                                    weekCount = 3;
                                    break;
                                case BY_FORTH:
                                    weekCount = 4;
                                    break;
                                default:
                                    weekCount = 0;
                                    break;
                            }
                            // These are Calendar.DAY_OF_WEEK values, Sunday 1 to Saturday 7,
                            // matched against the calendar's DAY_OF_WEEK below.
                            int dayOfWeekNumeric;
                            switch (monthlyDate) {
                                case MON:
                                    dayOfWeekNumeric = 2;
                                    break;
                                case TUE:
                                    dayOfWeekNumeric = 3;
                                    break;
                                case WED:
                                    dayOfWeekNumeric = 4;
                                    break;
                                case THU:
                                    dayOfWeekNumeric = 5;
                                    break;
                                case FRI:
                                    dayOfWeekNumeric = 6;
                                    break;
                                case SAT:
                                    dayOfWeekNumeric = 7;
                                    break;
                                default:
                                    dayOfWeekNumeric = 1;
                                    break;
                            }
                            // now has not been changed in this branch, so starting from tmpPeriod
                            // gives the same shifted month.
                            Date date = tmpPeriod;
                            Calendar gregorianCalendar = Calendar.getInstance();
                            gregorianCalendar.setTimeZone(TimeZone.getDefault());
                            gregorianCalendar.setTime(date);
                            gregorianCalendar.set(Calendar.DAY_OF_MONTH, 1);
                            Date dateWithFirstOfMonth = gregorianCalendar.getTime();
                            // advance to the first matching weekday of the month
                            while (gregorianCalendar.get(Calendar.DAY_OF_WEEK) != dayOfWeekNumeric) {
                                Date date2 = dateWithFirstOfMonth;
                                dateWithFirstOfMonth = DateUtils.addDays(date2, 1);
                                gregorianCalendar.setTime(dateWithFirstOfMonth);
                            }
                            Date date3 = dateWithFirstOfMonth;
                            // The first match lies on day 1 to 7, so adding whole weeks gives day
                            // 22 to 28 at most for BY_FORTH, still within any month. In a month
                            // that begins on a Thursday, MON with BY_SECOND finds Monday the 5th
                            // and returns the 12th.
                            now = DateUtils.addDays(date3, (weekCount - 1) * 7);
                        } else if ((monthlyDate == MonthlyDays.SUN || monthlyDate == MonthlyDays.MON || monthlyDate == MonthlyDays.TUE || monthlyDate == MonthlyDays.WED || monthlyDate == MonthlyDays.THU || monthlyDate == MonthlyDays.FRI || monthlyDate == MonthlyDays.SAT) && monthlyPattern == MonthlyPattern.BY_LAST) {
                            int fixedDayOfWeek;
                            switch (monthlyDate) {
                                case SUN:
                                    fixedDayOfWeek = 1;
                                    break;
                                case MON:
                                    fixedDayOfWeek = 2;
                                    break;
                                case TUE:
                                    fixedDayOfWeek = 3;
                                    break;
                                case WED:
                                    fixedDayOfWeek = 4;
                                    break;
                                case THU:
                                    fixedDayOfWeek = 5;
                                    break;
                                case FRI:
                                    fixedDayOfWeek = 6;
                                    break;
                                case SAT:
                                    fixedDayOfWeek = 7;
                                    break;
                                default:
                                    fixedDayOfWeek = 1;
                                    break;
                            }
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeZone(TimeZone.getDefault());
                            // Setting DAY_OF_WEEK and DAY_OF_WEEK_IN_MONTH on the shifted date
                            // keeps its year, month and time of day. Only the day moves, to the
                            // last given weekday of that month.
                            calendar.setTime(tmpPeriod);
                            // last given weekday of the month (DAY_OF_WEEK, DAY_OF_WEEK_IN_MONTH = -1)
                            calendar.set(Calendar.DAY_OF_WEEK, fixedDayOfWeek);
                            calendar.set(Calendar.DAY_OF_WEEK_IN_MONTH, -1);
                            Date lastWeekday = calendar.getTime();
                            now = lastWeekday;
                        } else {
                            // Any pairing not matched above gives the start of the current day
                            // instead of a date in the shifted month.
                            now = DateUtils.startOfDay(new Date());
                        }
                    } else {
                        // This branch finds the nth weekend day for BY_FIRST to BY_FORTH, using
                        // the same walk as the weekday case with the weekend test reversed.
                        int bound;
                        switch (monthlyPattern) {
                            case BY_FIRST:
                                bound = 1;
                                break;
                            case BY_SECOND:
                                bound = 2;
                                break;
                            case BY_THIRD:
                                bound = 3;
                                break;
                            case BY_FORTH:
                                bound = 4;
                                break;
                            default:
                                bound = 0;
                                break;
                        }
                        Date date;
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeZone(TimeZone.getDefault());
                        calendar.setTime(now);
                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                        Date firstOfMonth = calendar.getTime();
                        Date internalNow = firstOfMonth;
                        int weekendCount = 1;
                        if (1 <= bound) {
                            // For BY_SECOND in a month that begins on a Friday, the Friday is
                            // skipped and Saturday the 2nd counts as 1. The walk moves on to
                            // Sunday the 3rd, which counts as 2 and is returned.
                            while (true) {
                                Date day = internalNow;
                                if (DateUtils.isWeekend(day)) {
                                    if (bound != weekendCount) {
                                        day = DateUtils.addDays(day, 1);
                                    }
                                    if (weekendCount == bound) {
                                        break;
                                    }
                                    weekendCount++;
                                    internalNow = day;
                                } else {
                                    internalNow = DateUtils.addDays(internalNow, 1);
                                }
                            }
                        }
                        date = internalNow;
                        now = date;
                    }
                    // For most patterns the first date is always kept, and later ones are kept
                    // while the computed date is at or before the raw end date (BY_DATE) or while
                    // step is below the count. For BY_START_DATE the computed date is kept
                    // whenever the unshifted tmpPeriod passes that test, so a weekend shift past
                    // the end date is still included. Any end type other than BY_DATE is treated
                    // as a count here.
                    if ((step == 0 || byStartDate || (endType == RecurrenceEndType.BY_DATE ? now.compareTo(endDate) <= 0 : step < maxCount)) && (!byStartDate || (endType == RecurrenceEndType.BY_DATE ? tmpPeriod.compareTo(endDate) <= 0 : step < maxCount))) {
                        Date occurrence = now;
                        dates.add(occurrence);
                        step++;
                    } else {
                        // The first rejected month ends the loop. With a count of 3, steps 0, 1
                        // and 2 are added and step 3 returns three dates.
                        return dates;
                    }
                }
            }

            case YEARLY:
                switch (endType) {
                    case BY_DATE: {
                        // As in the daily case, both bounds go to the start of the day and the end
                        // is inclusive. Yearly results keep the start day of the month as
                        // DateUtils shifts it.
                        Date period = DateUtils.startOfDay(start);
                        Date end = DateUtils.startOfDay(endDate);
                        List<Date> dates = new ArrayList<>();
                        Date cursor = period;
                        int step = 0;
                        do {
                            dates.add(cursor);
                            step++;
                            // Each date is the base shifted by step times interval years. With
                            // interval 1 and an end exactly three years after the start, four
                            // dates are returned, the last one on the end day.
                            cursor = DateUtils.addYears(period, step * interval);
                        } while (cursor.compareTo(end) <= 0);
                        return dates;
                    }
                    case BY_OCCURRENCE: {
                        Date period = DateUtils.startOfDay(start);
                        List<Date> dates = new ArrayList<>();
                        Date cursor;
                        int step = 0;
                        do {
                            // The post-increment gives the first date offset 0, and the loop runs
                            // at least once whatever the count.
                            cursor = DateUtils.addYears(period, step++ * interval);
                            dates.add(cursor);
                        } while (step < maxCount);
                        return dates;
                    }
                    default:
                        // As in the daily branch, only the two handled end types produce a list.
                        throw new NoWhenBranchMatchedException();
                }

            default:
                // Any pattern outside the five handled cases ends the call with this exception.
                throw new NoWhenBranchMatchedException();
        }
    }
}
