/*
 * How a recurrence ends. The edit menu's new recurrence uses BY_DATE.
 */
package net.selrario.weeklycalendar_notes.model

enum class RecurrenceEndType { BY_DATE, BY_OCCURRENCE }
