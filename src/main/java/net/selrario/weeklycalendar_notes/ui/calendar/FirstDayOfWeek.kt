package net.selrario.weeklycalendar_notes.ui.calendar

/** Stored in the preferences as the ordinal string (calendar_first_day_of_the_week). */
enum class FirstDayOfWeek { SUNDAY, MONDAY }
