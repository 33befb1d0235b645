/*
 * Describes navigation from the recurrence screen to the global date dialog. It bundles a
 * DateDialogType and a java.util.Date under the keys "dateDialogType" and "date". actionId selects
 * the date dialog action.
 */
package app.recurrence.nav

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import java.util.Date
import androidx.navigation.NavDirections
import net.selrario.weeklycalendar_notes.R
import net.selrario.weeklycalendar_notes.ui.dialogs.DateDialogType

data class RecurrenceDateDialogAction(
    val dateDialogType: DateDialogType,
    val date: Date,
) : NavDirections {
    /**
     * Returns a new Bundle on each read. The type check on DateDialogType picks Parcelable first,
     * then Serializable, and throws for neither.
     */
    override val arguments: Bundle get() = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(DateDialogType::class.java)) {
            putParcelable("dateDialogType", dateDialogType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DateDialogType::class.java)) {
            putSerializable("dateDialogType", dateDialogType)
        } else {
            throw UnsupportedOperationException("${DateDialogType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        // java.util.Date is Serializable and not Parcelable, so this check always falls through to
        // putSerializable.
        if (Parcelable::class.java.isAssignableFrom(Date::class.java)) {
            putParcelable("date", date as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Date::class.java)) {
            putSerializable("date", date)
        } else {
            throw UnsupportedOperationException("${Date::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override val actionId: Int get() = R.id.action_global_date_dialog

    override fun toString(): String =
        "ActionRecurrenceFragmentToDateDialogFragment(dateDialogType=$dateDialogType, date=$date)"
}
