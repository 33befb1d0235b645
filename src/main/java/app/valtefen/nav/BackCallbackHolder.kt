package app.valtefen.nav

import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.d_2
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
     * Kind 0 uses a NoteListFragment target, and kind 1 uses a d_2 target. cancelBackTransition
     * depends on this pairing.
     */
    var kind = 0              // 0 = NoteListFragment, 1 = FragmentManager
    var target: Any? = null   // NoteListFragment or androidx.fragment.app.d_2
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
        // For kind 1 the target must be a d_2, or the cast below throws.
        if (kind != 1) return
        val fm = target as d_2
        if (d_2.M(3)) {
            Log.d(
                "FragmentManager",
                "handleOnBackCancelled. PREDICTIVE_BACK = true fragment manager $fm"
            )
        }
        if (d_2.M(3)) {
            Log.d(
                "FragmentManager",
                "cancelBackStackTransition for transition ${fm.h}"
            )
        }
        val transition = fm.h
        // When fm.h is null, the call does nothing. Clearing fm.h at the end makes a repeated call
        // a no-op.
        if (transition != null) {
            transition.committed = false
            transition.prepare()
            val transition2 = fm.h
            val runnable = TaskRunnable(10, fm)
            // The runnable list is created lazily before the runnable is added to it.
            if (transition2.commitRunnables == null) {
                transition2.commitRunnables = ArrayList()
            }
            transition2.commitRunnables.add(runnable)
            fm.h.commit()
            // fm.i stays true only while A and G run, and is reset before fm.h is cleared.
            fm.i = true
            fm.A(true)
            fm.G()
            fm.i = false
            fm.h = null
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
