/*
 * Gives Gson the full List of CalendarNote type for parsing imported JSON.
 */
package net.selrario.weeklycalendar_notes.ui.preferences

import com.google.gson.reflect.TypeToken
import net.selrario.weeklycalendar_notes.model.CalendarNote

class ImportNotesItemType : TypeToken<List<CalendarNote>>()
