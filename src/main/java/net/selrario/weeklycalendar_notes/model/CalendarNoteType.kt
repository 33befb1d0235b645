/*
 * Note kind. DEFAULT is the default, and it is parcelled by constant name.
 */
package net.selrario.weeklycalendar_notes.model

enum class CalendarNoteType { DEFAULT, INFO, TASK, PHOTO, SKETCH }
