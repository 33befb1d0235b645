package net.selrario.weeklycalendar_notes.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of a root and four views: kind 5 is the store layout (premium layout, header text,
 * purchase button, feature list), kind 6 the welcome layout (two link texts, the root, the next button).
 */
public final class FragmentLayoutBinding implements ViewBinding {
    public final View root;
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;
    public final int kind;

    public FragmentLayoutBinding(View root, View first, View second, View third, View fourth, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
