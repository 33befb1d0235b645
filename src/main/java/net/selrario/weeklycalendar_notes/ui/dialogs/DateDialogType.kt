/*
 * Names which date a date dialog picks: note, calendar or recurrence bounds.
 */
package net.selrario.weeklycalendar_notes.ui.dialogs

enum class DateDialogType { CALENDAR_NOTE_DATE, CALENDAR_DATE, RECURRENCE_START_DATE, RECURRENCE_END_DATE }
