/*
 * Builds the navigation directions for each action that leaves the calendar screen. Actions that
 * carry data wrap their arguments in a dedicated directions class. The preferences, about and
 * store actions carry no arguments and only name an action id through ActionOnlyNavDirections.
 */
package net.selrario.weeklycalendar_notes.ui.calendar

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.calendar.handlers.ActionCalendarFragmentToDateDialogFragment
import app.calendar.handlers.ActionCalendarFragmentToFeedbackDialogFragment
import app.calendar.handlers.ActionCalendarFragmentToCalendarNoteList
import net.selrario.weeklycalendar_notes.R
import net.selrario.weeklycalendar_notes.ui.dialogs.DateDialogType
import net.selrario.weeklycalendar_notes.ui.dialogs.FeedbackDialogType
import java.util.Date

/** The actions that leave the calendar destination. */
object CalendarFragmentDirections {
    /**
     * The four values pass positionally. The title and both button labels are all Strings, so they
     * must keep this order.
     */
    fun actionCalendarFragmentToFeedbackDialogFragment(
        pageType: FeedbackDialogType, title: String, positiveButtonText: String, negativeButtonText: String
    ): NavDirections = ActionCalendarFragmentToFeedbackDialogFragment(pageType, title, positiveButtonText, negativeButtonText)

    /**
     * Builds ActionCalendarFragmentToCalendarNoteList, with the date as its only argument.
     */
    fun actionCalendarFragmentToCalendarListFragment(listPageDate: Date): NavDirections =
        ActionCalendarFragmentToCalendarNoteList(listPageDate)

    fun actionCalendarFragmentToDateDialogFragment(dateDialogType: DateDialogType, date: Date): NavDirections =
        ActionCalendarFragmentToDateDialogFragment(dateDialogType, date)

    fun actionCalendarFragmentToPreferencesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_calendar_fragment_to_preferences_fragment)

    fun actionCalendarFragmentToAboutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_calendar_fragment_to_about_fragment)

    fun actionCalendarFragmentToStoreFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_calendar_fragment_to_store_fragment)
}
