/*
 * Describes the navigation step from the recurrence screen to an alert dialog. It carries the
 * dialog kind, title, message, three button labels and three response texts as plain values. It
 * hands them over as a Bundle, with actionId pointing at the recurrence-specific dialog action. A
 * navigation controller reads arguments and actionId together when this object is passed to
 * navigate.
 */
package app.recurrence.nav

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavDirections
import net.selrario.weeklycalendar_notes.R
import net.selrario.weeklycalendar_notes.ui.dialogs.AlertDialogType

data class RecurrenceAlertDialogAction(
    val pageType: AlertDialogType,
    val title: String,
    val message: String,
    val positiveButtonText: String,
    val neutralButtonText: String,
    val negativeButtonText: String,
    val positiveButtonResponseText: String,
    val neutralButtonResponseText: String,
    val negativeButtonResponseText: String,
) : NavDirections {
    /**
     * Rebuilt on each access. AlertDialogType's class decides the storage: Parcelable takes
     * priority over Serializable, so a type implementing both is stored as Parcelable. A type
     * implementing neither makes this getter throw.
     */
    override val arguments: Bundle get() = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(AlertDialogType::class.java)) {
            putParcelable("pageType", pageType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AlertDialogType::class.java)) {
            putSerializable("pageType", pageType)
        } else {
            throw UnsupportedOperationException("${AlertDialogType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        // Keys equal the property names; the receiving side must read the same eight keys.
        putString("title", title)
        putString("message", message)
        putString("positiveButtonText", positiveButtonText)
        putString("neutralButtonText", neutralButtonText)
        putString("negativeButtonText", negativeButtonText)
        putString("positiveButtonResponseText", positiveButtonResponseText)
        putString("neutralButtonResponseText", neutralButtonResponseText)
        putString("negativeButtonResponseText", negativeButtonResponseText)
    }

    /**
     * Differs from the preferences variant, which uses action_global_alert_dialog, so the two
     * actions can lead through different navigation graph entries.
     */
    override val actionId: Int get() = R.id.action_recurrence_alert_dialog

    override fun toString(): String =
        "ActionRecurrenceFragmentToAlertDialogFragment(pageType=$pageType, title=$title, message=$message" +
            ", positiveButtonText=$positiveButtonText, neutralButtonText=$neutralButtonText" +
            ", negativeButtonText=$negativeButtonText, positiveButtonResponseText=$positiveButtonResponseText" +
            ", neutralButtonResponseText=$neutralButtonResponseText, negativeButtonResponseText=$negativeButtonResponseText)"
}
