package app.valtefen.nav

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import java.util.Date
import java.util.UUID
import androidx.navigation.NavDirections
import net.selrario.weeklycalendar_notes.R
import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.ValteFenDetailsPageType

/**
 * Directions for the global calendar-note action. Each property becomes one Bundle entry, keyed by
 * its own name.
 */
data class ValteFenDetailsAction(
    val pageType: ValteFenDetailsPageType,
    val valteFenId: UUID,
    val valteFenDate: Date,
) : NavDirections {
    /**
     * Builds a new Bundle on every call, so no two callers share one instance.
     */
    override val arguments: Bundle get() = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(ValteFenDetailsPageType::class.java)) {
            putParcelable("pageType", pageType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ValteFenDetailsPageType::class.java)) {
            putSerializable("pageType", pageType)
        } else {
            throw UnsupportedOperationException("${ValteFenDetailsPageType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        // java.util.UUID implements Serializable but not Parcelable, so this always takes the
        // putSerializable branch. The cast and the throw are never reached.
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
            putParcelable("valteFenId", valteFenId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
            putSerializable("valteFenId", valteFenId)
        } else {
            throw UnsupportedOperationException("${UUID::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        // The same holds for java.util.Date, which is also stored with putSerializable.
        if (Parcelable::class.java.isAssignableFrom(Date::class.java)) {
            putParcelable("valteFenDate", valteFenDate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Date::class.java)) {
            putSerializable("valteFenDate", valteFenDate)
        } else {
            throw UnsupportedOperationException("${Date::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override val actionId: Int get() = R.id.action_global_valtefen

    override fun toString(): String =
        "ActionValteFenListToValteFenFragment(pageType=$pageType, valteFenId=$valteFenId, valteFenDate=$valteFenDate)"
}
