/*
 * Supplies the options menu for five screens from one class. kind picks which menu resource is
 * inflated and which handler receives selections, and fragment is cast to the matching screen
 * class in each branch. kind and the fragment's real type must agree, or the cast throws
 * ClassCastException. Most navigating items first check that the NavController's current
 * destination is still the screen that owns the menu, because navigating by an action the current
 * destination lacks throws, and a second tap after navigation has started would otherwise hit
 * that. Selections are reported as handled in every case.
 */
package app.calendar.handlers

import net.selrario.weeklycalendar_notes.UserPreferences

import com.google.android.gms.internal.measurement.y1_2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.Toast
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import app.calendar.DateUtils
import app.valtefen.actions.CalendarNoteToAlertDialogAction
import java.util.Date
import net.selrario.weeklycalendar_notes.DateConverterLocator
import net.selrario.weeklycalendar_notes.R
import net.selrario.weeklycalendar_notes.model.CalendarNote
import net.selrario.weeklycalendar_notes.ui.calendar.CalendarFragment
import net.selrario.weeklycalendar_notes.ui.calendar.CalendarFragmentDirections
import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.CalendarNoteDetailsPageType
import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.CalendarNoteFragment
import net.selrario.weeklycalendar_notes.ui.dialogs.AlertDialogType
import net.selrario.weeklycalendar_notes.ui.dialogs.DateDialogType
import net.selrario.weeklycalendar_notes.ui.preferences.Preferences
import net.selrario.weeklycalendar_notes.ui.preferences.PreferencesFragmentDirections
import net.selrario.weeklycalendar_notes.ui.recurrence.RecurrenceFragment
import net.selrario.weeklycalendar_notes.ui.store.StoreFragment

// kind selects the screen: 0 calendar, 1 calendar note, 2 preferences, 3 recurrence, otherwise store
class ScreenMenuProvider(
    val kind: Int,
    val fragment: Fragment
) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        when (kind) {
            0 -> {
                menuInflater.inflate(R.menu.calendar_menu, menu)
                // When y1_2.r is true, the store option is pushed into the overflow menu;
                // otherwise it keeps the placement set in the menu resource.
                if (y1_2.r) {
                    menu.findItem(R.id.store_option).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                }
            }
            1 -> {
                menuInflater.inflate(R.menu.calendar_note_menu, menu)
                val frag = fragment as CalendarNoteFragment
                val deleteItem = menu.findItem(R.id.delete_item_option)
                // The delete item is shown only when the note screen was opened with the
                // UPDATE_NOTE page type, and hidden for any other type.
                deleteItem.isVisible = frag.args.pageType == CalendarNoteDetailsPageType.UPDATE_NOTE
            }
            2 -> menuInflater.inflate(R.menu.preferences_menu, menu)
            3 -> menuInflater.inflate(R.menu.recurrence_menu, menu)
            else -> menuInflater.inflate(R.menu.store_menu, menu)
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (kind) {
            0 -> handleCalendar(menuItem)
            1 -> handleCalendarNote(menuItem)
            2 -> handlePreferences(menuItem)
            3 -> handleRecurrence(menuItem)
            else -> {
                // The store screen reacts only to the Up button; any other item does nothing.
                if (menuItem.itemId == android.R.id.home) {
                    (fragment as StoreFragment).findNavController().navigateUp()
                }
            }
        }
        // Returning true for every item, including ones no branch matched, marks the event as
        // consumed, so it is not passed on to other menu handlers.
        return true
    }

    private fun handleCalendar(menuItem: MenuItem) {
        val frag = fragment as CalendarFragment
        when (menuItem.itemId) {
            R.id.calendar_list_option -> {
                val destination = frag.findNavController().currentDestination
                if (destination?.id == R.id.calendarFragment) {
                    // The shown week's date is selectedDate shifted by whole weeks from the centre
                    // page: with the pager on page 101 the shift is (101 - 99) * 7 = 14 days, and
                    // on page 97 it is -14 days.
                    val navController = frag.findNavController()
                    // pages are weeks, counted from the selected date's week at page 99
                    val weekDate = DateUtils.addDays(frag.viewModel.selectedDate, (frag.binding!!.pager.currentItem - 99) * 7)
                    navController.navigate(CalendarFragmentDirections.actionCalendarFragmentToCalendarListFragment(weekDate))
                }
            }
            R.id.date_picker_option -> {
                val destination = frag.findNavController().currentDestination
                if (destination?.id == R.id.calendarFragment) {
                    // This uses the same week offset as the list option; the result is passed to
                    // the date dialog as its starting date, with the CALENDAR_DATE type.
                    val weekDate = DateUtils.addDays(frag.viewModel.selectedDate, (frag.binding!!.pager.currentItem - 99) * 7)
                    val navController = frag.findNavController()
                    navController.navigate(CalendarFragmentDirections.actionCalendarFragmentToDateDialogFragment(
                        DateDialogType.CALENDAR_DATE,
                        weekDate
                    ))
                }
            }
            R.id.today_option -> {
                val binding = frag.binding!!
                val selectedDate = frag.viewModel.selectedDate
                val currentPage = binding.pager.currentItem
                // The reset happens only when the shifted date is not today. If selectedDate is a
                // week ago and the pager is on page 100, the shifted date is today, so nothing
                // moves. Otherwise the selected date becomes today's start of day and the pager
                // jumps back to page 99 without animation.
                if (!DateUtils.isToday(DateUtils.addDays(selectedDate, (currentPage - 99) * 7))) {
                    frag.viewModel.selectedDate = DateUtils.startOfDay(Date())
                    frag.viewModel.pageIndex = 99
                    binding.pager.setCurrentItem(frag.viewModel.pageIndex, false)
                }
                // The one-time UI update and the toast run whether or not the page moved.
                frag.requestOneTimeUiUpdate()
                Toast.makeText(frag.activity, frag.viewModel.formatDateWithLabel(frag.getString(R.string.today)), Toast.LENGTH_SHORT).show()
            }
            R.id.preferences_option -> {
                val destination = frag.findNavController().currentDestination
                if (destination?.id == R.id.calendarFragment) {
                    frag.findNavController().navigate(CalendarFragmentDirections.actionCalendarFragmentToPreferencesFragment())
                }
            }
            R.id.about_option -> {
                val destination = frag.findNavController().currentDestination
                if (destination?.id == R.id.calendarFragment) {
                    frag.findNavController().navigate(CalendarFragmentDirections.actionCalendarFragmentToAboutFragment())
                }
            }
            R.id.store_option -> {
                val destination = frag.findNavController().currentDestination
                if (destination?.id == R.id.calendarFragment) {
                    frag.findNavController().navigate(CalendarFragmentDirections.actionCalendarFragmentToStoreFragment())
                }
            }
            R.id.rate_option -> {
                val context = frag.requireContext()
                // The flag is written with apply before the store listing is opened, so it is
                // recorded whatever opening the listing then does.
                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("weeklycalendar_notes.need_rate", true).apply()
                frag.openStoreListing()
            }
            R.id.share_option -> {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.data = Uri.parse("mailto:")
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_EMAIL, "")
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "")
                val packageName = frag.context?.packageName
                // The shared text is a store-page link built from this app's package name; the
                // chooser offers any app that accepts text/plain.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=$packageName")
                // Any exception from starting the chooser, such as no app being able to handle it,
                // is caught, and the tap then has no visible effect.
                try {
                    frag.startActivity(Intent.createChooser(shareIntent, frag.getString(R.string.share_ellipsis)))
                } catch (ex: Exception) {
                }
            }
            R.id.feedback_option -> frag.sendFeedbackEmail()
        }
    }

    private fun handleCalendarNote(menuItem: MenuItem) {
        val frag = fragment as CalendarNoteFragment
        when (menuItem.itemId) {
            android.R.id.home -> frag.findNavController().navigateUp()
            R.id.save_item_option -> frag.saveNote()
            R.id.delete_item_option -> {
                val destination = frag.findNavController().currentDestination
                if (destination?.id == R.id.calendarNoteFragment) {
                    val navController = frag.findNavController()
                    // The note screen uses its own dialog action with the same nine arguments. The
                    // delete and cancel labels fill the positive and negative slots; the neutral
                    // button text and all three response texts are left empty.
                    navController.navigate(CalendarNoteToAlertDialogAction(
                        AlertDialogType.DELETE_CALENDAR_NOTE,
                        frag.getString(R.string.warning),
                        frag.getString(R.string.this_calendar_note_will_be_deleted),
                        frag.getString(R.string.delete),
                        "",
                        frag.getString(R.string.cancel),
                        "",
                        "",
                        ""
                    ))
                }
            }
            R.id.discard_changes_option -> {
                val viewModel = frag.viewModel
                when (viewModel.pageType) {
                    // A new note is discarded by replacing the draft with a blank CalendarNote
                    // that keeps only the current note's id.
                    CalendarNoteDetailsPageType.NEW_NOTE -> viewModel.draftNote = CalendarNote(viewModel.currentNote().id)
                    // An existing note gets its text, date, recurring flag and recurring id set
                    // back to originalNote's values through updateNote; copy keeps every other
                    // field of the current note as it is.
                    CalendarNoteDetailsPageType.UPDATE_NOTE -> viewModel.updateNote { old ->
                        (old as CalendarNote).copy(noteText = viewModel.originalNote.noteText, calendarDate = viewModel.originalNote.calendarDate, isRecurring = viewModel.originalNote.isRecurring, recurringId = viewModel.originalNote.recurringId)
                    }
                }
                // The page is redrawn after either branch, so the fields show the reset values.
                frag.refreshPage()
            }
        }
    }

    private fun handlePreferences(menuItem: MenuItem) {
        // This handler assumes fragment is the Preferences screen; the navigating items check for
        // preferencesFragment as the current destination.
        val frag = fragment as Preferences
        when (menuItem.itemId) {
            android.R.id.home -> frag.findNavController().navigateUp()
            R.id.recycle_bin_option -> {
                val destination = frag.findNavController().currentDestination
                if (destination?.id == R.id.preferencesFragment) {
                    frag.findNavController().navigate(PreferencesFragmentDirections.actionPreferencesFragmentToRecycleBinFragment())
                }
            }
            R.id.delete_all_calendar_notes_option -> {
                val destination = frag.findNavController().currentDestination
                if (destination?.id == R.id.preferencesFragment) {
                    // This action takes six arguments: type, title, message, and the positive,
                    // neutral and negative button texts, with the neutral text left empty.
                    frag.findNavController().navigate(PreferencesFragmentDirections.actionPreferencesFragmentToAlertDialogFragment(
                        AlertDialogType.DELETE_ALL_CALENDAR_NOTE,
                        frag.getString(R.string.warning),
                        frag.getString(R.string.this_action_cannot_be_undone),
                        frag.getString(R.string.delete),
                        "",
                        frag.getString(R.string.cancel)))
                }
            }
            R.id.export_option -> {
                // Export, like import below, navigates only when y1_2.r is true; otherwise the tap
                // just shows a coming-soon toast.
                if (y1_2.r) {
                    val destination = frag.findNavController().currentDestination
                    if (destination?.id == R.id.preferencesFragment) {
                        frag.findNavController().navigate(PreferencesFragmentDirections.actionPreferencesFragmentToAlertDialogFragment(
                            AlertDialogType.EXPORT_NOTES,
                            frag.getString(R.string.warning),
                            frag.getString(R.string.export_all_notes_description),
                            frag.getString(R.string.export),
                            "",
                            frag.getString(R.string.cancel)))
                    }
                } else {
                    Toast.makeText(frag.activity, frag.getString(R.string.coming_soon), Toast.LENGTH_LONG).show()
                }
            }
            R.id.import_option -> {
                if (y1_2.r) {
                    val destination = frag.findNavController().currentDestination
                    if (destination?.id == R.id.preferencesFragment) {
                        frag.findNavController().navigate(PreferencesFragmentDirections.actionPreferencesFragmentToAlertDialogFragment(
                            AlertDialogType.IMPORT_NOTES,
                            frag.getString(R.string.warning),
                            frag.getString(R.string.import_all_calendar_notes_description),
                            frag.getString(R.string.import_),
                            "",
                            frag.getString(R.string.cancel)))
                    }
                } else {
                    Toast.makeText(frag.activity, frag.getString(R.string.coming_soon), Toast.LENGTH_LONG).show()
                }
            }
            R.id.copy_date_strings_option -> {
                // The entries of DateConverterLocator.parsedJson are joined with a vertical bar,
                // so entries a and b become a|b. That text is both copied and shown in the toast;
                // an empty list gives an empty string.
                val dateStrings = DateConverterLocator.parsedJson.joinToString("|")
                // A failure to reach the clipboard or to show the toast is caught, and the
                // analytics step below still runs.
                try {
                    val clipboard = frag.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("", dateStrings))
                    Toast.makeText(frag.activity, frag.getString(R.string.copied_to_clipboard, dateStrings), Toast.LENGTH_SHORT).show()
                } catch (ex: Exception) {
                }
                // The event is logged only when the pp_app preference is true, which is also the
                // value used when the preference was never stored.
                if (UserPreferences.preferences.getBoolean("pp_app", true)) {
                    frag.firebaseAnalytics.logEvent("COPY_DATE_STRINGS", Bundle().apply {
                        putString("copy_date_strings", "COPY_DATE_STRINGS")
                    })
                }
            }
        }
    }

    private fun handleRecurrence(menuItem: MenuItem) {
        // Up returns to the previous screen and the save item hands off to the fragment's
        // saveRecurrence; unlike the other screens, this handler does not check the current
        // destination.
        val frag = fragment as RecurrenceFragment
        when (menuItem.itemId) {
            android.R.id.home -> frag.findNavController().navigateUp()
            R.id.save_recurrence_option -> frag.saveRecurrence()
        }
    }
}
