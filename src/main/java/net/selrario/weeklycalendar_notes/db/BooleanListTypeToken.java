/*
 * Subclass that captures List<? extends Boolean> as a runtime type for Gson.
 */
package net.selrario.weeklycalendar_notes.db;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class BooleanListTypeToken extends TypeToken<List<? extends Boolean>> {
}
