/*
 * Monthly recurrence rule. The edit menu's new recurrence starts at BY_START_DATE.
 */
package net.selrario.weeklycalendar_notes.model

enum class MonthlyPattern { BY_START_DATE, BY_FIRST, BY_SECOND, BY_THIRD, BY_FORTH, BY_LAST }
