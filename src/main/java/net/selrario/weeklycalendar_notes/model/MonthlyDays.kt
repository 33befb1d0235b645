/*
 * Day kind for monthly recurrence. The edit menu's new recurrence uses DAY.
 */
package net.selrario.weeklycalendar_notes.model

enum class MonthlyDays { DAY, WEEKDAY, WEEKEND_DAY, SUN, MON, TUE, WED, THU, FRI, SAT }
