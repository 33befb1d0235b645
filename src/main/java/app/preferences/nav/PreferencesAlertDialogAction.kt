/*
 * Describes one navigation step to the global alert dialog. The nine constructor values are packed
 * into a Bundle under keys named after the properties, and actionId names the navigation action. A
 * navigation controller given this object reads both, so the keys and the action must match the
 * dialog destination.
 */
package app.preferences.nav

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavDirections
import net.selrario.weeklycalendar_notes.R
import net.selrario.weeklycalendar_notes.ui.dialogs.AlertDialogType

data class PreferencesAlertDialogAction(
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
     * Builds a new Bundle on every read. The branch for pageType depends on the AlertDialogType
     * class, not on the value. A Parcelable type is stored as Parcelable; otherwise a Serializable
     * one, which every Kotlin enum is, is stored as Serializable. Any other type throws
     * UnsupportedOperationException when arguments is read.
     */
    override val arguments: Bundle get() = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(AlertDialogType::class.java)) {
            putParcelable("pageType", pageType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AlertDialogType::class.java)) {
            putSerializable("pageType", pageType)
        } else {
            throw UnsupportedOperationException("${AlertDialogType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        // Each text goes in under its own property name, so renaming a key changes what the
        // receiving dialog must look up.
        putString("title", title)
        putString("message", message)
        putString("positiveButtonText", positiveButtonText)
        putString("neutralButtonText", neutralButtonText)
        putString("negativeButtonText", negativeButtonText)
        putString("positiveButtonResponseText", positiveButtonResponseText)
        putString("neutralButtonResponseText", neutralButtonResponseText)
        putString("negativeButtonResponseText", negativeButtonResponseText)
    }

    override val actionId: Int get() = R.id.action_global_alert_dialog

    /**
     * Lists all nine values in declaration order, so one log line shows the full dialog contents.
     */
    override fun toString(): String =
        "ActionPreferencesToAlertDialogFragment(pageType=$pageType, title=$title, message=$message" +
            ", positiveButtonText=$positiveButtonText, neutralButtonText=$neutralButtonText" +
            ", negativeButtonText=$negativeButtonText, positiveButtonResponseText=$positiveButtonResponseText" +
            ", neutralButtonResponseText=$neutralButtonResponseText, negativeButtonResponseText=$negativeButtonResponseText)"
}
