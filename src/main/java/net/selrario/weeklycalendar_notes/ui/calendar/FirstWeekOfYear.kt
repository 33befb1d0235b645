package net.selrario.weeklycalendar_notes.ui.calendar

/** Stored in the preferences as the ordinal string (calendar_first_week_of_the_year). */
enum class FirstWeekOfYear { FIRST_4_DAY_WEEK, FIRST_FULL_WEEK, STARTS_ON_1_JAN }
