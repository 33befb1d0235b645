/*
 * Builds the note list toolbar menu and turns its item clicks into calls on the hosting
 * NoteListFragment and its view model. Which selection actions are visible depends on two fragment
 * results posted when multiple selection turns on or off. Search text changes go to a
 * SearchTextWatcher. Bulk actions work on the fragment's selectedNotes: completing and moving
 * update copies through the view model, and deleting runs in a coroutine with a snackbar that
 * offers undo. Each bulk action then either requests a fresh list or leaves multiple selection.
 */
package net.selrario.weeklycalendar_notes.ui.calendarnotelist

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import java.util.Locale
import kotlinx.coroutines.launch
import app.valtefen.actions.SearchTextWatcher
import app.calendar.DateUtils
import app.recurrence.CalendarNoteDateUtils
import net.selrario.weeklycalendar_notes.R
import net.selrario.weeklycalendar_notes.model.CalendarNoteStatus

class NoteListMenuProvider(
    private val fragment: NoteListFragment,
) : MenuProvider {
    override fun onCreateMenu(
        menu: Menu,
        menuInflater: MenuInflater,
    ) {
        menuInflater.inflate(R.menu.menu_fragment_note_list, menu)
        val searchItem = menu.findItem(R.id.note_actionbar_search)
        menu.findItem(R.id.note_actionbar_selected_complete)
        val delete = menu.findItem(R.id.note_actionbar_selected_delete)
        val previous = menu.findItem(R.id.note_actionbar_selected_move_previous_month)
        val next = menu.findItem(R.id.note_actionbar_selected_move_next_month)

        // Show the selection actions while multiple selection is on
        fragment.setFragmentResultListener("request_key_multiple_selection_on_menu_update") { _, _ ->
            delete?.isVisible = true
            searchItem?.isVisible = false
            previous?.isVisible = true
            next?.isVisible = true
        }
        // This reverses the listener above. A later registration under the same key replaces the
        // earlier one, so a re-created menu rebinds these listeners to its new items.
        fragment.setFragmentResultListener("request_key_multiple_selection_off_menu_update") { _, _ ->
            delete?.isVisible = false
            searchItem?.isVisible = true
            previous?.isVisible = false
            next?.isVisible = false
        }
        // The search item may be missing from the menu, so the listener is attached only when it
        // exists. Its action view is cast to the AppCompat SearchView, and the cast throws if the
        // view is any other type.
        if (searchItem != null) {
            (searchItem.actionView as SearchView).setOnQueryTextListener(
                object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        // Submitting is consumed without doing anything, because filtering happens
                        // only as the text changes.
                        return true
                    }

                    override fun onQueryTextChange(newText: String?): Boolean {
                        // A new watcher is built on every change, and a null query is passed on as
                        // an empty string.
                        SearchTextWatcher(2, fragment).onTextChanged(newText.orEmpty(), 0, 0, 0)
                        return true
                    }
                },
            )
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        val selectedNotes = fragment.selectedNotes
        // Every branch returns true, so any item, known or not, is reported as handled.
        return when (menuItem.itemId) {
            android.R.id.home -> {
                // In selection mode, Up refreshes the list instead of leaving the screen.
                if (fragment.multipleSelectionMode) {
                    fragment.requestListAndUpdateUi()
                    return true
                }
                fragment.findNavController().navigateUp()
                return true
            }

            R.id.note_actionbar_selected_complete -> {
                // One update call per selected note; progressLevel is reset to -1 together with the
                // status change.
                for (note in selectedNotes) {
                    fragment.viewModel.updateNote(
                        note.copy(status = CalendarNoteStatus.COMPLETED, progressLevel = -1),
                    )
                }
                // This posts the same result key and bundle as the delete branch, with an empty
                // string under the dialog key.
                fragment.setFragmentResult(
                    "request_key_delete_all_calendar_note_ui_update",
                    bundleOf("bundle_key_alert_dialog" to ""),
                )
                fragment.requestListAndUpdateUi()
                val binding = fragment.binding
                val messageStart = fragment.getString(R.string.selected_now)
                // Locale.ROOT keeps the upper-casing the same whatever the device language. The
                // snackbar text is the two strings joined by one space.
                val messageEnd = fragment.getString(R.string.status_completed).uppercase(Locale.ROOT)
                // binding!! throws when the fragment's binding is null.
                Snackbar.make(binding!!.recyclerView, "$messageStart $messageEnd", Snackbar.LENGTH_LONG).show()
                true
            }

            R.id.note_actionbar_selected_delete -> {
                // The selection is copied, so the deletion coroutine and the undo action share a
                // fixed list whatever later happens to the selection.
                val deletedNotes = selectedNotes.toList()
                // Deletion runs in the view lifecycle's scope, so it is cancelled if the view is
                // destroyed first. The statements after the launch run without waiting for it.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.deleteSelectedNotes(deletedNotes)
                }
                fragment.setFragmentResult(
                    "request_key_delete_all_calendar_note_ui_update",
                    bundleOf("bundle_key_alert_dialog" to ""),
                )
                val binding = fragment.binding
                val snackbar =
                    Snackbar.make(binding!!.recyclerView, fragment.getString(R.string.notes_deleted), Snackbar.LENGTH_LONG)
                // Undo hands the copied list back to the fragment, so it restores exactly the
                // notes deleted here.
                snackbar.setAction(fragment.getString(R.string.undo)) {
                    fragment.restoreNotes(deletedNotes)
                }
                snackbar.show()
                fragment.exitMultipleSelection()
                true
            }

            R.id.note_actionbar_new -> {
                fragment.navigateToNewNote()
                true
            }

            R.id.note_actionbar_selected_move_next_month -> {
                val viewModel = fragment.viewModel
                // The date moves one calendar month on, e.g. 5 becomes 6 and December becomes January
                // of the next year; the time of day is copied unchanged.
                val movedNotes =
                    selectedNotes.mapTo(ArrayList(selectedNotes.size)) { note ->
                        note.copy(calendarDate = DateUtils.toCalendarDate(DateUtils.addMonths(CalendarNoteDateUtils.toDate(note), 1), note.calendarDate.dHour, note.calendarDate.dMin))
                    }
                // The moved copies are collected into an ArrayList sized to the selection and sent
                // to the view model in one call before selection mode ends.
                viewModel.updateAllNote(movedNotes)
                fragment.exitMultipleSelection()
                true
            }

            R.id.note_actionbar_selected_move_previous_month -> {
                val viewModel = fragment.viewModel
                // Mirror of the next-month move: month 6 becomes 5 and January becomes December.
                val movedNotes =
                    selectedNotes.mapTo(ArrayList(selectedNotes.size)) { note ->
                        note.copy(calendarDate = DateUtils.toCalendarDate(DateUtils.addMonths(CalendarNoteDateUtils.toDate(note), -1), note.calendarDate.dHour, note.calendarDate.dMin))
                    }
                // As with the next-month move, the view model gets all the copies in one call,
                // then selection mode ends.
                viewModel.updateAllNote(movedNotes)
                fragment.exitMultipleSelection()
                true
            }

            else -> true
        }
    }
}
