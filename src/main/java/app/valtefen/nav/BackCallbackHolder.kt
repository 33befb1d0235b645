package app.valtefen.nav

import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.FragmentManagerState
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.FunctionReferenceImpl
import net.selrario.weeklycalendar_notes.ui.calendarnotelist.NoteListFragment
import tasks.TaskRunnable

/**
 * Back callback; [kind] selects the behaviour
 * (1 = cancel the running back transition in the FragmentManager).
 */
class BackCallbackHolder(enabled: Boolean) : OnBackPressedCallback(enabled) {
    var callback: FunctionReferenceImpl? = null
    /**
     * Kind 0 uses a NoteListFragment target, and kind 1 uses a FragmentManagerState target. cancelBackTransition
     * depends on this pairing.
     */
    var kind = 0              // 0 = NoteListFragment, 1 = FragmentManager
    var target: Any? = null   // NoteListFragment or androidx.fragment.app.FragmentManagerState
    val listeners = CopyOnWriteArrayList<Any>()

    /**
     * A holder built from a kind and a target starts disabled. The fragment constructor starts
     * enabled.
     */
    constructor(kind: Int, target: Any?) : this(false) {
        this.kind = kind
        this.target = target
    }

    constructor(fragment: NoteListFragment) : this(true) {
        kind = 0
        target = fragment
    }

    /** Kind 1 only: cancels the FragmentManager's running back transition. */
    fun cancelBackTransition() {
        // For kind 1 the target must be a FragmentManagerState, or the cast below throws.
        if (kind != 1) return
        val fm = target as FragmentManagerState
        if (FragmentManagerState.isLoggingEnabled(3)) {
            Log.d(
                "FragmentManager",
                "handleOnBackCancelled. PREDICTIVE_BACK = true fragment manager $fm"
            )
        }
        if (FragmentManagerState.isLoggingEnabled(3)) {
            Log.d(
                "FragmentManager",
                "cancelBackStackTransition for transition ${fm.transitioningOp}"
            )
        }
        val transition = fm.transitioningOp
        // When no transition runs, the call does nothing. Clearing it at the end makes a repeated call
        // a no-op.
        if (transition != null) {
            transition.committed = false
            transition.prepare()
            val transition2 = fm.transitioningOp
            val runnable = TaskRunnable(10, fm)
            // The runnable list is created lazily before the runnable is added to it.
            if (transition2.commitRunnables == null) {
                transition2.commitRunnables = ArrayList()
            }
            transition2.commitRunnables.add(runnable)
            fm.transitioningOp.commit()
            // The handling flag stays true only while the pending actions run, and is reset first.
            fm.handlingTransitioningOp = true
            fm.execPendingActions(true)
            fm.forcePostponedTransactions()
            fm.handlingTransitioningOp = false
            fm.transitioningOp = null
        }
    }

    fun reset() {}

    /** Back on the note list: leaves selection mode first, else leaves the list. */
    override fun handleOnBackPressed() {
        val fragment = target as NoteListFragment
        if (fragment.multipleSelectionMode) {
            fragment.requestListAndUpdateUi()
        } else {
            fragment.findNavController().navigateUp()
        }
    }
}
