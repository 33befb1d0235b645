package net.selrario.weeklycalendar_notes.ui.preferences

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.preferences.nav.PreferencesAlertDialogAction
import net.selrario.weeklycalendar_notes.R
import net.selrario.weeklycalendar_notes.ui.dialogs.AlertDialogType

/** The actions that leave the preferences destination. */
object PreferencesFragmentDirections {
    fun actionPreferencesFragmentToAlertDialogFragment(
        pageType: AlertDialogType, title: String, message: String,
        positiveButtonText: String, neutralButtonText: String, negativeButtonText: String,
    ): NavDirections = PreferencesAlertDialogAction(
        pageType, title, message, positiveButtonText, neutralButtonText, negativeButtonText, "", "", ""
    )

    /** There is no recycle bin (deletes are final): its menu item stays hidden. */
    fun actionPreferencesFragmentToRecycleBinFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_preferences_fragment_to_recycle_bin_fragment)
}
