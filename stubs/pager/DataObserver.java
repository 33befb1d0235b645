/*
 * Stand-in for the data observer of androidx.viewpager2's FragmentMaxLifecycleEnforcer
 * (package-private there): changed pages update the fragments' lifecycles.
 */
package pager;

import androidx.recyclerview.widget.RecyclerView;

public final class DataObserver extends RecyclerView.AdapterDataObserver {
    public final LifecycleEnforcer enforcer;

    public DataObserver(LifecycleEnforcer enforcer) {
        this.enforcer = enforcer;
    }

    @Override
    public void onChanged() {
        enforcer.updateMaxLifecycle(true);
    }
}
