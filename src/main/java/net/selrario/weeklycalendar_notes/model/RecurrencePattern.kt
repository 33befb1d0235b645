/*
 * Recurrence frequency. The edit menu's new recurrence starts at DAILY.
 */
package net.selrario.weeklycalendar_notes.model

enum class RecurrencePattern { NONE, DAILY, WEEKLY, MONTHLY, YEARLY }
