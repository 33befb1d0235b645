/*
 * Stand-in for the host lifecycle observer of androidx.viewpager2's FragmentMaxLifecycleEnforcer
 * (package-private there): each host lifecycle event updates the fragments' lifecycles.
 */
package observers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import pager.LifecycleEnforcer;

public final class StateObserver implements LifecycleEventObserver {
    public final int kind;
    public final LifecycleEnforcer enforcer;

    public StateObserver(int kind, LifecycleEnforcer enforcer) {
        this.kind = kind;
        this.enforcer = enforcer;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        enforcer.updateMaxLifecycle(false);
    }
}
