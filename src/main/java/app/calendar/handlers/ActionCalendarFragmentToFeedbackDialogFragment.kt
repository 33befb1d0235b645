/*
 * Navigation action from the calendar screen to the feedback dialog. Each read of arguments builds
 * a new Bundle: pageType goes in as a Serializable, and the title and the two button labels go in
 * as strings. Each key matches its property name, so the dialog must read them back under those
 * exact keys.
 */
package app.calendar.handlers

import android.os.Bundle
import androidx.navigation.NavDirections
import net.selrario.weeklycalendar_notes.R
import net.selrario.weeklycalendar_notes.ui.dialogs.FeedbackDialogType

data class ActionCalendarFragmentToFeedbackDialogFragment(
    val pageType: FeedbackDialogType,
    val title: String,
    val positiveButtonText: String,
    val negativeButtonText: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_calendar_fragment_to_feedback_dialog_fragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() = Bundle().apply {
            putSerializable("pageType", this@ActionCalendarFragmentToFeedbackDialogFragment.pageType)
            putString("title", this@ActionCalendarFragmentToFeedbackDialogFragment.title)
            putString("positiveButtonText", this@ActionCalendarFragmentToFeedbackDialogFragment.positiveButtonText)
            putString("negativeButtonText", this@ActionCalendarFragmentToFeedbackDialogFragment.negativeButtonText)
        }
}
