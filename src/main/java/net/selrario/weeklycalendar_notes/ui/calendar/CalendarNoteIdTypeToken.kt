/*
 * Gson TypeToken subclass that captures UUID as the type to (de)serialize.
 */
package net.selrario.weeklycalendar_notes.ui.calendar

import com.google.gson.reflect.TypeToken

import java.util.UUID

internal class CalendarNoteIdTypeToken : TypeToken<UUID>() {
}
