/*
 * Weekend handling for monthly recurrence. The edit menu's new recurrence uses NO_CHANGES.
 */
package net.selrario.weeklycalendar_notes.model

enum class MonthlyWeekends { NO_CHANGES, MOVE_TO_THE_PREVIOUS_WEEKDAY, MOVE_TO_THE_NEXT_WEEKDAY, MOTE_TO_THE_CLOSEST_WEEKDAY }
