/*
 * Wraps the inflated calendar screen together with its week pager and floating button, which are
 * found once at inflation and kept as final fields.
 */
package net.selrario.weeklycalendar_notes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.selrario.weeklycalendar_notes.R;

/**
 * View binding of fragment_calendar: the week pager and the button that opens the note list.
 */
public final class FragmentCalendarBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final ViewPager2 pager;
    public final FloatingActionButton fab;

    private FragmentCalendarBinding(CoordinatorLayout root, ViewPager2 pager, FloatingActionButton fab) {
        this.root = root;
        this.pager = pager;
        this.fab = fab;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Inflates fragment_calendar into parent, attaching it only when attachToParent is true. It
     * then looks up pager and fab by id and casts the returned view to CoordinatorLayout.
     */
    public static FragmentCalendarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_calendar, parent, attachToParent);
        return new FragmentCalendarBinding((CoordinatorLayout) view, view.findViewById(R.id.pager), view.findViewById(R.id.fab));
    }
}
