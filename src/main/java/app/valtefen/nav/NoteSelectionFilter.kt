/*
 * Turns a note-list fragment and a mode number into one function of a single note, so one class
 * serves both as a tap handler and as a list predicate. Modes 0 and 1 change the fragment's
 * selectedNotes, the action-bar title and the selection-mode state, and return Unit. Modes 2 to 5
 * and every other mode return a Boolean built from filter values in fragment.viewModel and the
 * view binding. In every mode the argument must be a CalendarNote, or the cast throws.
 */
package app.valtefen.nav

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.calendar.DateUtils
import net.selrario.weeklycalendar_notes.MainActivity
import net.selrario.weeklycalendar_notes.model.CalendarNote
import net.selrario.weeklycalendar_notes.model.CalendarNotePriority
import net.selrario.weeklycalendar_notes.model.CalendarNoteStatus
import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.CalendarNoteDetailsPageType
import net.selrario.weeklycalendar_notes.ui.calendarnotelist.NoteListFragment
import app.recurrence.CalendarNoteDateUtils
import java.util.Locale
import net.selrario.weeklycalendar_notes.R

// Click and selection handlers (modes 0 and 1) and list filters (other modes) of the note list
class NoteSelectionFilter(
    val fragment: NoteListFragment,
    val mode: Int,
) : (Any?) -> Any {
    /**
     * The result type follows the mode: Unit for 0 and 1, Boolean for all others, so an instance
     * only fits the role its mode was built for.
     */
    override fun invoke(p1: Any?): Any = when (mode) {
                0 -> {
                    val fragment = fragment
                    val note = p1 as CalendarNote
                    if (fragment.multipleSelectionMode) {
                        val selectedNotes = fragment.selectedNotes
                        // Notes are matched by id rather than by object identity: with notes 3 and
                        // 7 selected, tapping a fresh copy of note 7 removes it and the title
                        // shows 1.
                        if (selectedNotes.any { it.id == note.id }) {
                            selectedNotes.removeIf { it.id == note.id }
                        } else {
                            selectedNotes.add(note)
                        }
                        val mainActivity = fragment.activity as MainActivity
                        val actionBar = mainActivity.supportActionBar
                        actionBar?.title = selectedNotes.size.toString()
                        // Removing the last selected note leaves the list empty, which ends
                        // selection mode instead of leaving a title of 0.
                        if (selectedNotes.isEmpty()) {
                            fragment.exitMultipleSelection()
                        }
                    } else {
                        // Outside selection mode a tap opens the details page in update mode,
                        // passing the note's id and the date derived from the note.
                        val currentDestination = fragment.findNavController().currentDestination
                        // navigate only from the expected destination
                        if (currentDestination != null && currentDestination.id == R.id.nav_calendar_note_list) {
                            fragment.findNavController().navigate(
                                CalendarNoteDetailsAction(
                                    CalendarNoteDetailsPageType.UPDATE_NOTE,
                                    note.id,
                                    CalendarNoteDateUtils.toDate(note)
                                )
                            )
                        }
                    }
                    Unit
                }
                1 -> {
                    val fragment = fragment
                    val note = p1 as CalendarNote
                    val selectedNotes = fragment.selectedNotes
                    // Unlike mode 0, this toggle runs without checking multipleSelectionMode, so
                    // it can start a selection; the flag is set only once the list is non-empty.
                    if (selectedNotes.any { it.id == note.id }) {
                        selectedNotes.removeIf { it.id == note.id }
                    } else {
                        selectedNotes.add(note)
                    }
                    if (selectedNotes.isEmpty()) {
                        fragment.exitMultipleSelection()
                    } else {

                        // Sent on every change that leaves at least one note selected, so a
                        // listener on this key can refresh the menu.
                        fragment.setFragmentResult(
                            "request_key_multiple_selection_on_menu_update",
                            bundleOf(
                                "" to ""
                            )
                        )
                        val mainActivity = fragment.activity as MainActivity
                        val actionBar = mainActivity.supportActionBar
                        actionBar?.title = selectedNotes.size.toString()
                        fragment.multipleSelectionMode = true
                    }
                    Unit
                }
                2 -> {
                    val fragment = fragment
                    val note = p1 as CalendarNote
                    // The binding is forced non-null, so this filter throws if it runs after the
                    // fragment's view is gone.
                    val binding = fragment.binding!!
                    // The period filter applies only while the day button is checked.
                    // With any other button checked, every note passes.
                    if (binding.toggleGroup.checkedButtonId == binding.dayButton.id) {
                        DateUtils.isSameDay(
                            CalendarNoteDateUtils.toDate(note),
                            fragment.viewModel.date
                        )
                    } else {
                        true
                    }
                }
                3 -> {
                    val fragment = fragment
                    val note = p1 as CalendarNote
                    val binding = fragment.binding!!
                    // Visibility 0 is View.VISIBLE; the colour filter applies only while the
                    // filter panel is shown and colorFilter is not -1, so a colorFilter of 2 keeps
                    // just notes whose colorNumber is 2.
                    if (binding.filterPanel.visibility == 0 && fragment.viewModel.colorFilter != -1) {
                        note.colorNumber == fragment.viewModel.colorFilter
                    } else {
                        true
                    }
                }
                4 -> {
                    val fragment = fragment
                    val note = p1 as CalendarNote
                    val binding = fragment.binding!!
                    // Same rule as the colour filter, with CalendarNotePriority.NONE letting every
                    // note pass.
                    if (binding.filterPanel.visibility == 0 && fragment.viewModel.priorityFilter != CalendarNotePriority.NONE) {
                        note.priority == fragment.viewModel.priorityFilter
                    } else {
                        true
                    }
                }
                5 -> {
                    val fragment = fragment
                    val note = p1 as CalendarNote
                    val binding = fragment.binding!!
                    // Same rule again for status, with CalendarNoteStatus.NONE letting every note
                    // pass.
                    if (binding.filterPanel.visibility == 0 && fragment.viewModel.statusFilter != CalendarNoteStatus.NONE) {
                        note.status == fragment.viewModel.statusFilter
                    } else {
                        true
                    }
                }
                else -> {
                    val fragment = fragment
                    val note = p1 as CalendarNote
                    // Both sides are lowercased with Locale.ROOT so the match does not depend on
                    // the device language; the title is checked first and the note text only when
                    // the title misses, so the query "Milk" matches a title "buy milk".
                    if (!note.title.lowercase(Locale.ROOT)
                            .contains(fragment.viewModel.query.lowercase(Locale.ROOT))
                    ) {
                        note.noteText.lowercase(Locale.ROOT).contains(
                            fragment.viewModel.query.lowercase(
                                Locale.ROOT
                            )
                        )
                    } else {
                        true
                    }
                }
            }
}
