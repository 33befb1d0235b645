/*
 * Note priority levels. NONE is the default and clears the priority chips.
 */
package net.selrario.weeklycalendar_notes.model

enum class CalendarNotePriority { NONE, LOW, MEDIUM, HIGH }
