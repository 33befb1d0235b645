/*
 * Note status. NONE clears the chips, and progress shows only for IN_PROGRESS or ON_HOLD.
 */
package net.selrario.weeklycalendar_notes.model

enum class CalendarNoteStatus { NONE, NOT_STARTED, IN_PROGRESS, ON_HOLD, COMPLETED, CANCELLED }
