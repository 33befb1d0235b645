/*
 * Gives Gson the Recurrence type for parsing the recurrence dialog's JSON.
 */
package net.selrario.weeklycalendar_notes.ui.calendar

import com.google.gson.reflect.TypeToken

import net.selrario.weeklycalendar_notes.model.Recurrence

internal class RecurrenceTypeToken : TypeToken<Recurrence>() {
}
