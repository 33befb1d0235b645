/*
 * Only START exists, and it is both the default and the parcelled name.
 */
package net.selrario.weeklycalendar_notes.model

enum class CalendarTextCursorPosition { START }
