/*
 * Stand-in for androidx.viewpager2's fragment-view listener (package-private there): puts the page
 * fragment's view into its container as soon as the view is created.
 */
package support;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.calendar.handlers.CalendarPagerAdapter;

public final class FragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    public final CalendarPagerAdapter adapter;
    public final Fragment fragment;
    public final FrameLayout container;
    public final int kind;

    public FragmentCallbacks(CalendarPagerAdapter adapter, Fragment fragment, FrameLayout container, int kind) {
        this.adapter = adapter;
        this.fragment = fragment;
        this.container = container;
        this.kind = kind;
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View view, Bundle savedInstanceState) {
        if (f == fragment) {
            fm.unregisterFragmentLifecycleCallbacks(this);
            CalendarPagerAdapter.attachToLayout(view, container);
        }
    }
}
