/*
 * Stand-in for androidx.viewpager2's FragmentViewHolder (its constructor is not public): the holder of
 * one page's container.
 */
package pager;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FragmentViewHolder extends RecyclerView.ViewHolder {
    public FragmentViewHolder(FrameLayout container) {
        super(container);
    }
}
