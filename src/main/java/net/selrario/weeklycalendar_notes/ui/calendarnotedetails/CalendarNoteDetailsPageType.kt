/*
 * Note screen mode. NEW_NOTE binds once, while UPDATE_NOTE follows the stored note.
 */
package net.selrario.weeklycalendar_notes.ui.calendarnotedetails

enum class CalendarNoteDetailsPageType { NEW_NOTE, UPDATE_NOTE }
