/*
 * Handles swipe gestures on the note list, where a swipe changes a note's state instead of
 * removing the row. The mode fixes the single allowed swipe direction and which
 * CalendarNoteDateUtils transform applies; drag directions are 0 and onMove returns false, so rows
 * are never reordered. onSwiped saves the scroll position, stores the changed note through the
 * view model, leaves selection mode, rebinds the row, signals the fragment, may log analytics and
 * shows a snackbar describing the change.
 */
package app.valtefen.nav

import net.selrario.weeklycalendar_notes.UserPreferences

import com.google.android.gms.internal.measurement.y1_2

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.selrario.weeklycalendar_notes.MainApplication
import com.google.android.material.snackbar.Snackbar
import net.selrario.weeklycalendar_notes.ui.calendarnotelist.NoteListFragment
import app.recurrence.CalendarNoteDateUtils

// Swipe callback of the note list: mode 1 swipes right, every other mode swipes left
class SwipeCallback(
    val fragment: NoteListFragment,
    val recyclerView: RecyclerView,
    val mode: Int,
) : ItemTouchHelper.SimpleCallback(
    0,
    if (mode == 1) ItemTouchHelper.RIGHT else ItemTouchHelper.LEFT
) {

    /**
     * Both branches give FrameViewHolder rows 0 directions so they cannot be swiped, while other
     * rows keep the single direction passed to the constructor.
     */
    override fun getSwipeDirs(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int = when (mode) {
                0 -> {
                    if (viewHolder !is FrameViewHolder) {
                        super.getSwipeDirs(recyclerView, viewHolder)
                    } else {
                        0
                    }
                }
                else -> {
                    if (viewHolder !is FrameViewHolder) {
                        super.getSwipeDirs(recyclerView, viewHolder)
                    } else {
                        0
                    }
                }
            }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning false reports that no move took place.
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        when (mode) {
            0 -> {
                // The cast requires a LinearLayoutManager; the saved position is
                // RecyclerView.NO_POSITION (-1) when no row is fully visible.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                fragment.scrollPosition = layoutManager.findFirstCompletelyVisibleItemPosition()

                // The original note is read before updateNote so the snackbar can compare it with
                // the changed note.
                val note = fragment.noteListAdapter.noteList[viewHolder.adapterPosition]

                // y1_2.r picks between the Alt and the plain left-swipe transform.
                val changedNote = if (y1_2.r) {
                    CalendarNoteDateUtils.afterSwipeLeftAlt(note)
                } else {
                    CalendarNoteDateUtils.afterSwipeLeft(note)
                }

                fragment.viewModel.updateNote(changedNote)
                fragment.exitMultipleSelection()
                // ItemTouchHelper leaves a swiped row moved off to the side; notifying a change
                // rebinds it so it returns in place showing the new state.
                fragment.noteListAdapter.notifyItemChanged(viewHolder.adapterPosition)
                fragment.setFragmentResult(
                    "request_key_delete_all_calendar_note_ui_update",
                    bundleOf(
                        "bundle_key_alert_dialog" to ""
                    )
                )
                // Set after the update so the fragment can act on the scroll position saved at the
                // start of this branch.
                fragment.pendingScroll = true

                // Analytics is logged only when the "pp_app" preference is true, which is also the
                // value used when it was never set.
                if (UserPreferences.preferences.getBoolean("pp_app", true)) {
                    fragment.firebaseAnalytics.logEvent(
                        "swipe_left_status_change",
                        Bundle().apply {
                            putString("function", "swipe_left_status_change")
                        }
                    )
                }
                // The message is built from the note before and after the change, using the
                // application context rather than the fragment's.
                val snackbar =
                    Snackbar.make(
                        recyclerView,
                        CalendarNoteDateUtils.statusChangeMessage(
                            note,
                            MainApplication.applicationContext(),
                            changedNote
                        ),
                        Snackbar.LENGTH_LONG
                    )
                snackbar.show()
            }
            else -> {
                // Mirrors mode 0 step for step; only the transform pair and the analytics event
                // name differ.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                fragment.scrollPosition = layoutManager.findFirstCompletelyVisibleItemPosition()

                val note = fragment.noteListAdapter.noteList[viewHolder.adapterPosition]

                // y1_2.r picks between the Alt and the plain right-swipe transform, as in mode 0.
                val changedNote = if (y1_2.r) {
                    CalendarNoteDateUtils.afterSwipeRightAlt(note)
                } else {
                    CalendarNoteDateUtils.afterSwipeRight(note)
                }

                fragment.viewModel.updateNote(changedNote)
                fragment.exitMultipleSelection()
                fragment.noteListAdapter.notifyItemChanged(viewHolder.adapterPosition)
                fragment.setFragmentResult(
                    "request_key_delete_all_calendar_note_ui_update",
                    bundleOf(
                        "bundle_key_alert_dialog" to ""
                    )
                )
                fragment.pendingScroll = true

                // Same "pp_app" check as the left swipe, defaulting to true.
                if (UserPreferences.preferences.getBoolean("pp_app", true)) {
                    fragment.firebaseAnalytics.logEvent(
                        "swipe_right_status_change",
                        Bundle().apply {
                            putString("function", "swipe_right_status_change")
                        }
                    )
                }
                val snackbar =
                    Snackbar.make(
                        recyclerView,
                        CalendarNoteDateUtils.statusChangeMessage(
                            note,
                            MainApplication.applicationContext(),
                            changedNote
                        ),
                        Snackbar.LENGTH_LONG
                    )
                snackbar.show()
            }
        }
    }
}
