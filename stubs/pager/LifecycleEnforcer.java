/*
 * Stand-in for androidx.viewpager2's FragmentMaxLifecycleEnforcer (package-private there): keeps the
 * fragment of the shown page RESUMED and every other page's fragment at most STARTED.
 */
package pager;

import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.calendar.handlers.CalendarPagerAdapter;

import observers.StateObserver;

public final class LifecycleEnforcer {
    public final CalendarPagerAdapter adapter;
    /**
     * These fields are public and no register or unregister method sets them here, whereas
     * viewpager2's enforcer finds the pager itself and registers its page callback, data observer
     * and lifecycle observer in its own register method.
     */
    public ViewPager2 viewPager;
    public PageCallback pageCallback;
    public DataObserver dataObserver;
    public StateObserver lifecycleObserver;
    private long primaryItemId = RecyclerView.NO_ID;

    public LifecycleEnforcer(CalendarPagerAdapter adapter) {
        this.adapter = adapter;
    }

    public static ViewPager2 findViewPager(RecyclerView recyclerView) {
        ViewParent parent = recyclerView.getParent();
        if (parent instanceof ViewPager2) {
            return (ViewPager2) parent;
        }
        throw new IllegalStateException("Expected ViewPager2 instance. Got: " + parent);
    }

    public void updateMaxLifecycle(boolean dataSetChanged) {
        if (adapter.fragmentManager.isStateSaved() || viewPager == null
                || viewPager.getScrollState() != ViewPager2.SCROLL_STATE_IDLE
                || adapter.fragments.isEmpty() || adapter.getItemCount() == 0) {
            return;
        }
        int current = viewPager.getCurrentItem();
        if (current >= adapter.getItemCount()) {
            return;
        }
        long currentItemId = adapter.getItemId(current);
        if (currentItemId == primaryItemId && !dataSetChanged) {
            return;
        }
        Fragment currentFragment = (Fragment) adapter.fragments.get(currentItemId);
        if (currentFragment == null || !currentFragment.isAdded()) {
            return;
        }
        primaryItemId = currentItemId;
        FragmentTransaction transaction = adapter.fragmentManager.beginTransaction();
        for (int i = 0; i < adapter.fragments.size(); i++) {
            long itemId = adapter.fragments.keyAt(i);
            Fragment fragment = (Fragment) adapter.fragments.valueAt(i);
            if (!fragment.isAdded()) {
                continue;
            }
            if (itemId != primaryItemId) {
                transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            }
            fragment.setMenuVisibility(itemId == primaryItemId);
        }
        transaction.setMaxLifecycle(currentFragment, Lifecycle.State.RESUMED);
        // Unlike viewpager2, no FragmentTransactionCallback pre-update or post-commit events are
        // dispatched around this commit.
        if (!transaction.isEmpty()) {
            transaction.commitNow();
        }
    }
}
