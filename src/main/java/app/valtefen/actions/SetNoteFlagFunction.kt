package app.valtefen.actions

import net.selrario.weeklycalendar_notes.model.ValteFen

/**
 * Sets isTimeEnabled to flag on the returned note, whatever the old value was.
 */
class SetNoteFlagFunction(
    val flag: Boolean,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val oldValteFen = arg as ValteFen
        return oldValteFen.copy(isTimeEnabled = flag)
    }
}
