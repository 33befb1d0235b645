/*
 * Supplies a ViewPager2 with a fixed run of 200 week pages, each hosted by a child fragment of the
 * calendar fragment inside a generated FrameLayout container. Binding creates a page's fragment
 * lazily, giving it arguments, the week's start date and the notes in that week, and attaches it
 * once the container is on the window. Recycling removes the fragment, saving its state while the
 * page is still in range. Three LongSparseArrays keyed by item id share this bookkeeping:
 * fragments, saved states, and the container view id currently showing each item. When the
 * manager's state is saved, a transaction is put off, either by flagging a pending cleanup or by
 * waiting on the host lifecycle.
 */
package app.calendar.handlers;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.collection.ArraySet;
import androidx.collection.LongSparseArray;
import app.calendar.DateUtils;
import events.EventDispatcher;
import observers.StateObserver;
import pager.AttachOnStartObserver;
import pager.DataObserver;
import pager.FragmentViewHolder;
import pager.LifecycleEnforcer;
import pager.PageCallback;
import app.recurrence.CalendarNoteDateUtils;
import support.FragmentCallbacks;
import util.DataClassHelpers;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.selrario.weeklycalendar_notes.model.CalendarNote;
import net.selrario.weeklycalendar_notes.ui.calendar.CalendarConfig;
import net.selrario.weeklycalendar_notes.ui.calendar.CalendarFragment;

public final class CalendarPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final FragmentManager fragmentManager;
    public final Lifecycle lifecycle;
    /**
     * Carries a callback list that fragment transactions check before running; any registered
     * callback makes bindFragment and removeFragment throw.
     */
    public final EventDispatcher transactionGuard;

    /**
     * Fixed at 200 in the constructor; item ids and positions both run 0 to 199, and containsItem
     * tests against this bound.
     */
    public final int pageCount;
    public final CalendarConfig calendarConfig;
    public final Date calendarCenterPageDate;
    public final List calendarNotes;
    /**
     * Week fragments keyed by item id, which equals position; created in onBindViewHolder and
     * dropped in removeFragment.
     */
    public final LongSparseArray fragments = new LongSparseArray();
    /**
     * Fragment.SavedState per item id, captured when an in-range fragment is removed and passed
     * back through setInitialSavedState when the page is rebuilt.
     */
    public final LongSparseArray savedStates = new LongSparseArray();
    /**
     * Maps item id to the view id of the container showing it; getItemIdForViewId searches it by
     * value and expects at most one match.
     */
    public final LongSparseArray viewHolderItemIds = new LongSparseArray();
    /**
     * This class only ever assigns false here, so removeStaleFragments runs its second sweep
     * whenever an update is pending.
     */
    public boolean initialized = false;
    /**
     * Set when a removal had to be skipped because fragment state was saved; removeStaleFragments
     * acts only while it is set.
     */
    public boolean pendingUpdate = false;
    /**
     * Created in onAttachedToRecyclerView and cleared on detach; bindFragment calls it after each
     * add, so binding needs the adapter attached.
     */
    public LifecycleEnforcer pageChangeHelper;

    public CalendarPagerAdapter(CalendarFragment calendarFragment, CalendarConfig calendarConfig, Date calendarCenterPageDate, List calendarNotes) {
        FragmentManager fragmentManager = calendarFragment.getChildFragmentManager();
        final Lifecycle lifecycle = calendarFragment.getLifecycle();
        EventDispatcher transactionGuard = new EventDispatcher(27, false);
        // A fresh empty list, so the guard checks in transactions find no callbacks unless one is
        // added elsewhere.
        transactionGuard.callbacks = new CopyOnWriteArrayList<>();
        this.transactionGuard = transactionGuard;
        this.initialized = false;
        this.pendingUpdate = false;
        this.fragmentManager = fragmentManager;
        this.lifecycle = lifecycle;
        // Stable ids let RecyclerView keep holder-to-item identity across data changes; getItemId
        // supplies the position itself.
        setHasStableIds(true);
        this.calendarConfig = calendarConfig;
        // With 200 pages and the center week on page 99, the pager reaches 99 weeks back and 100
        // weeks forward.
        this.pageCount = 200;
        this.calendarCenterPageDate = calendarCenterPageDate;
        this.calendarNotes = calendarNotes;
    }

    /**
     * Moves a fragment's view into the container, which may hold at most one child. A view already
     * in the container is left alone; otherwise any old child is cleared and the view is detached
     * from its current parent first, since addView fails for a view that already has a parent.
     */
    public static void attachToLayout(View view, FrameLayout frame) {
        if (frame.getChildCount() > 1) {
            throw new IllegalStateException("Design assumption violated.");
        }
        if (view.getParent() == frame) {
            return;
        }
        if (frame.getChildCount() > 0) {
            frame.removeAllViews();
        }

        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }

        frame.addView(view);
    }

    @Override
    public final int getItemCount() {
        return this.pageCount;
    }

    @Override
    public final long getItemId(int position) {
        // Keys in fragments, savedStates and viewHolderItemIds are therefore page indexes 0 to
        // 199.
        return position;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Only one RecyclerView may be attached at a time; a second attach before a detach throws.
        if (this.pageChangeHelper != null) {
            throw new IllegalArgumentException();
        } else {
            // Hooks the helper to page changes, adapter data changes and the host lifecycle;
            // onDetachedFromRecyclerView undoes all three registrations.
            this.pageChangeHelper = new LifecycleEnforcer(this);
            LifecycleEnforcer helper = this.pageChangeHelper;
            ViewPager2 pager2 = LifecycleEnforcer.findViewPager(recyclerView);
            helper.viewPager = pager2;
            helper.pageCallback = new PageCallback(0, helper);
            pager2.registerOnPageChangeCallback(helper.pageCallback);

            helper.dataObserver = new DataObserver(helper);
            helper.adapter.registerAdapterDataObserver(helper.dataObserver);

            helper.lifecycleObserver = new StateObserver(1, helper);
            helper.adapter.lifecycle.addObserver(helper.lifecycleObserver);
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        FragmentViewHolder viewHolder = (FragmentViewHolder) holder;
        long itemId = viewHolder.getItemId();
        View container = viewHolder.itemView;
        int viewId = container.getId();
        Long shownItemId = this.getItemIdForViewId(viewId);
        LongSparseArray viewHolderItemIdsRef;
        // A reused container may still be recorded against an earlier item; that item's fragment
        // is removed and its mapping dropped before the container is reassigned.
        if (shownItemId != null && shownItemId != itemId) {
            removeFragment(shownItemId);
            viewHolderItemIdsRef = this.viewHolderItemIds;
            viewHolderItemIdsRef.remove(shownItemId);
        }

        viewHolderItemIdsRef = this.viewHolderItemIds;
        viewHolderItemIdsRef.put(itemId, viewId);
        long key = position;
        // A fragment is built only when none exists for this page, so rebinding a page keeps its
        // existing fragment.
        if (this.fragments.indexOfKey(key) < 0) {
            CalendarConfig calendarConfig = this.calendarConfig;
            Date calendarCenterPageDate = this.calendarCenterPageDate;
            Iterable calendarNotes = this.calendarNotes;
            CalendarWeekFragment weekFragment = new CalendarWeekFragment();
            Bundle bundle = new Bundle();
            // The argument index is one-based: position 0 is stored as 1.
            bundle.putInt("arg_page_index", position + 1);
            bundle.putParcelable("arg_calendar_config", calendarConfig);
            bundle.putSerializable("arg_calendar_center_page_date", calendarCenterPageDate);
            weekFragment.setArguments(bundle);

            // Page 99 shows the week of the center date; each page is one week apart
            Date date = DateUtils.addDays(calendarCenterPageDate, (position - 99) * 7);
            // The static weekStartDate is overwritten for every new page and read by the note
            // filter right after; position 101, for example, gives the center date plus 14 days.
            CalendarWeekFragment.weekStartDate = date;
            ArrayList weekNotes = new ArrayList<>();
            // Keeps only notes whose date falls in the page's week; an empty note list gives an
            // empty page list.
            for (Object note : calendarNotes) {
                if (DateUtils.isInWeekOf(CalendarNoteDateUtils.toDate((CalendarNote) note), CalendarWeekFragment.weekStartDate)) {
                    weekNotes.add(note);
                }
            }
            weekFragment.notes = weekNotes;
            // Null unless this page was removed earlier while in range, in which case its saved
            // state restores the new fragment.
            Fragment.SavedState state = (Fragment.SavedState) this.savedStates.get(key);
            if (weekFragment.isAdded()) {
                throw new IllegalStateException("Fragment already added");
            }

            weekFragment.setInitialSavedState(state);
            this.fragments.put(key, weekFragment);
        }
        // A container not yet on the window is bound later from onViewAttachedToWindow.
        if (container.isAttachedToWindow()) {
            bindFragment(viewHolder);
        }

        // Gives a pending cleanup a chance to run after each bind.
        removeStaleFragments();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each page gets a match-parent FrameLayout with a unique generated id, which
        // viewHolderItemIds uses to tie containers to items.
        FrameLayout view = new FrameLayout(viewGroup.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        view.setId(View.generateViewId());
        // Saving is off on the container; page state is kept through savedStates instead.
        view.setSaveEnabled(false);
        return new FragmentViewHolder(view);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Reverses each registration made in onAttachedToRecyclerView and clears the helper so a
        // later attach is allowed.
        LifecycleEnforcer helper = this.pageChangeHelper;
        ViewPager2 pager2 = LifecycleEnforcer.findViewPager(recyclerView);
        PageCallback pageChangeCallback = helper.pageCallback;
        pager2.unregisterOnPageChangeCallback(pageChangeCallback);
        CalendarPagerAdapter adapter = helper.adapter;
        DataObserver dataSetChangeObserver = helper.dataObserver;
        adapter.unregisterAdapterDataObserver(dataSetChangeObserver);
        adapter.lifecycle.removeObserver(helper.lifecycleObserver);
        helper.viewPager = null;
        this.pageChangeHelper = null;
    }

    @Override
    public final boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        // Returning true lets RecyclerView recycle the holder even while its view has transient
        // state, so onViewRecycled still removes the fragment.
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Attachment is the point where a fragment view can be placed into its container.
        bindFragment((FragmentViewHolder) holder);
        removeStaleFragments();
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Removes the fragment tied to this container, if any, so a recycled container is empty
        // before it is bound to another page.
        Long itemId = getItemIdForViewId(holder.itemView.getId());

        if (itemId != null) {
            removeFragment(itemId);
            LongSparseArray viewHolderItemIdsRef = this.viewHolderItemIds;

            viewHolderItemIdsRef.remove(itemId);
        }
    }

    public final boolean containsItem(long itemId) {
        // Ids 0 to 199 are in range; anything else, such as a negative id, counts as gone.
        return itemId >= 0L && itemId < this.pageCount;
    }

    /**
     * Runs only while an update is pending and state is not saved, so it can retry a removal that
     * was put off. It first collects fragments whose ids are out of range; then, while initialized
     * is false, it clears the flag and also collects fragments with no container mapping whose
     * view is missing or detached. Each collected id goes through removeFragment.
     */
    public final void removeStaleFragments() {
        if (this.pendingUpdate) {
            if (this.fragmentManager.isStateSaved()) {
                return;
            }

            // An ArraySet keeps an id picked by both sweeps from being removed twice.
            ArraySet<Long> removeList = new ArraySet<>(0);

            for (int position = 0; position < this.fragments.size(); ++position) {
                long key = this.fragments.keyAt(position);
                if (!this.containsItem(key)) {
                    removeList.add(key);
                    this.viewHolderItemIds.remove(key);
                }
            }

            if (!this.initialized) {
                this.pendingUpdate = false;

                for (int position = 0; position < this.fragments.size(); ++position) {
                    long key = this.fragments.keyAt(position);
                    if (this.viewHolderItemIds.indexOfKey(key) < 0) {
                        Fragment fragment = (Fragment) this.fragments.get(key);
                        // A fragment whose view still has a parent is kept even without a
                        // container mapping.
                        if (fragment == null || (fragment.getView() == null) || fragment.getView().getParent() == null) {
                            removeList.add(key);
                        }
                    }
                }
            }

            Iterator<Long> iterator = removeList.iterator();
            while (iterator.hasNext()) {
                removeFragment(iterator.next());
            }
        }
    }

    /**
     * Scans viewHolderItemIds for the item whose container has this view id and returns null when
     * none does; two matches would mean one container shows two items, which is rejected.
     */
    public final Long getItemIdForViewId(int id) {
        Long itemId = null;

        for (int position = 0; position < this.viewHolderItemIds.size(); ++position) {
            if (((Integer) this.viewHolderItemIds.valueAt(position)).intValue() == id) {
                if (itemId != null) {
                    throw new IllegalStateException("Design assumption violated: a ViewHolder can only be bound to one item at a time.");
                }

                itemId = this.viewHolderItemIds.keyAt(position);
            }
        }

        return itemId;
    }

    /**
     * Puts the page's fragment view into the holder's container by one of three routes: an added
     * fragment with a view is attached directly; an added fragment without a view gets a lifecycle
     * callback to attach it later; a fragment not yet added is added now, or, if state is saved,
     * once the host lifecycle observer fires. The fragment must already exist from
     * onBindViewHolder.
     */
    public final void bindFragment(FragmentViewHolder holder) {
        Fragment fragment = (Fragment) this.fragments.get(holder.getItemId());
        if (fragment == null) throw new IllegalStateException("Design assumption violated.");

        FrameLayout container = (FrameLayout) holder.itemView;
        View view = fragment.getView();

        if (fragment.isAdded()) {
            if (view == null) {
                FragmentCallbacks listener = new FragmentCallbacks(this, fragment, container, 14);

                fragmentManager.registerFragmentLifecycleCallbacks(listener, false);
                return;
            }
            if (view.getParent() != null) {
                if (view.getParent() != container) {
                    attachToLayout(view, container);
                }
                return;
            } else {
                attachToLayout(view, container);
                return;
            }
        }

        // A fragment that is not added must have no view yet.
        if (view != null) {
            throw new IllegalStateException("Design assumption violated.");
        }

        FragmentManager fragmentManager = this.fragmentManager;
        if (!fragmentManager.isStateSaved()) {
            FragmentCallbacks listener = new FragmentCallbacks(this, fragment, container, 14);
            fragmentManager.registerFragmentLifecycleCallbacks(listener, false);
            EventDispatcher transactionGuard = this.transactionGuard;

            ArrayList postEventListeners = new ArrayList();
            // No pre-event callbacks are expected to be registered
            Iterator callbackIterator = ((CopyOnWriteArrayList) transactionGuard.callbacks).iterator();
            // Any registered callback aborts the transaction before it starts.
            if (callbackIterator.hasNext()) {
                throw DataClassHelpers.unexpected(callbackIterator);
            }
            try {
                if (fragment.isMenuVisible()) {
                    fragment.setMenuVisibility(false);
                }
                // The page is added with its menu hidden and its lifecycle capped at STARTED, then
                // the helper's updateMaxLifecycle runs.
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The tag is f plus the item id, for example f42 for page 42.
                transaction.add(fragment, "f" + holder.getItemId());
                transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
                // commitNow runs synchronously, so the fragment is added before updateMaxLifecycle
                // is called.
                transaction.commitNow();
                pageChangeHelper.updateMaxLifecycle(false);
            } finally {
                // Placed in finally so the post-event step runs even when the transaction throws.
                EventDispatcher.notifyPostEvent(postEventListeners);
            }

            return;
        } else {
            // When state is saved the add cannot commit; unless the manager is destroyed, an
            // observer on the host lifecycle retries the bind.
            if (fragmentManager.isDestroyed()) {
                return;
            }
            AttachOnStartObserver onLifecycleStateChanged = new AttachOnStartObserver(this, holder);
            this.lifecycle.addObserver(onLifecycleStateChanged);
            return;
        }
    }

    /**
     * Detaches the fragment's view, then drops a never-added fragment directly or removes an added
     * one by transaction. When state is saved it only sets pendingUpdate, leaving the fragment in
     * the map for removeStaleFragments. An id with no fragment does nothing.
     */
    public final void removeFragment(long itemId) {
        LongSparseArray fragmentsRef = this.fragments;
        Fragment fragment = (Fragment) fragmentsRef.get(itemId);
        View view;
        if (fragment != null) {
            view = fragment.getView();

            if (view != null) {
                ViewParent parent = view.getParent();
                // Clears the whole container, which holds only this view.
                if (parent != null) {
                    ((FrameLayout) parent).removeAllViews();
                }
            }
            // Out-of-range pages are never rebuilt, so their saved state is discarded.
            if (!this.containsItem(itemId)) {
                LongSparseArray savedStatesRef = this.savedStates;
                savedStatesRef.remove(itemId);
            }

            if (!fragment.isAdded()) {
                fragmentsRef.remove(itemId);
                return;
            } else {
                FragmentManager fragmentManager = this.fragmentManager;
                if (fragmentManager.isStateSaved()) {
                    this.pendingUpdate = true;
                    return;
                } else {
                    EventDispatcher transactionGuard = this.transactionGuard;
                    // In-range pages keep their state for the next bind. The saved state stays
                    // null when the fragment has no state to save.
                    if (fragment.isAdded() && this.containsItem(itemId)) {
                        LongSparseArray savedStatesRef = this.savedStates;
                        Fragment.SavedState savedState = null;
                        ArrayList postEventListeners = new ArrayList();
                        Iterator callbackIterator = ((CopyOnWriteArrayList) transactionGuard.callbacks).iterator();
                        if (callbackIterator.hasNext()) {
                            throw DataClassHelpers.unexpected(callbackIterator);
                        }
                        // Throws when the fragment is not currently in the FragmentManager.
                        savedState = fragmentManager.saveFragmentInstanceState(fragment);

                        EventDispatcher.notifyPostEvent(postEventListeners);
                        // Stored even when null, replacing any older state for this page.
                        savedStatesRef.put(itemId, savedState);
                    }

                    ArrayList postEventListeners = new ArrayList();

                    Iterator callbackIterator = ((CopyOnWriteArrayList) transactionGuard.callbacks).iterator();
                    if (callbackIterator.hasNext()) {
                        throw DataClassHelpers.unexpected(callbackIterator);
                    } else {
                        try {
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.remove(fragment);
                            fragmentTransaction.commitNow();
                            // The map entry goes only after the removal commits; if commitNow
                            // throws, the fragment stays recorded.
                            fragmentsRef.remove(itemId);
                        } finally {
                            EventDispatcher.notifyPostEvent(postEventListeners);
                        }
                    }

                    return;
                }
            }
        }
    }
}
