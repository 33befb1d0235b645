/*
 * Stand-in for FragmentManager's back-transition state, which androidx.fragment keeps package-private:
 * the transition in progress, the flag of a running cancel, and the calls that settle the pending
 * transactions. Only the translated cancel in BackCallbackHolder uses it.
 */
package androidx.fragment.app;

import android.util.Log;

public final class FragmentManagerState {
    public BackTransition transitioningOp;
    public boolean handlingTransitioningOp;

    /** Whether FragmentManager logs at the given level. */
    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    /** Runs the pending transactions: the transition's commit runnables. */
    public void execPendingActions(boolean allowStateLoss) {
        BackTransition transition = transitioningOp;
        if (transition != null && transition.commitRunnables != null) {
            for (Runnable runnable : transition.commitRunnables) {
                runnable.run();
            }
        }
    }

    /** Ends postponed transitions: none are kept here. */
    public void forcePostponedTransactions() {
    }
}
