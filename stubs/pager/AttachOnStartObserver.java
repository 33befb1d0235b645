/*
 * Stand-in for androidx.viewpager2's deferred fragment attach (package-private there): once the host
 * may run transactions again, binds the page's fragment if its container is in the window.
 */
package pager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.calendar.handlers.CalendarPagerAdapter;

public final class AttachOnStartObserver implements LifecycleEventObserver {
    public final CalendarPagerAdapter adapter;
    public final FragmentViewHolder holder;

    public AttachOnStartObserver(CalendarPagerAdapter adapter, FragmentViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (adapter.fragmentManager.isStateSaved()) {
            return;
        }
        source.getLifecycle().removeObserver(this);
        if (holder.itemView.isAttachedToWindow()) {
            adapter.bindFragment(holder);
        }
    }
}
