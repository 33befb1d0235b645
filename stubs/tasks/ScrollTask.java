/*
 * Stand-in for RecyclerView's deferred scroll (package-private in RecyclerView): on the next animation
 * frame it scrolls the layout manager to the position again, once the new layout has settled.
 */
package tasks;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ScrollTask implements Runnable {
    public final int position;
    public final int kind;
    public final LinearLayoutManager layoutManager;

    public ScrollTask(int position, int kind, LinearLayoutManager layoutManager) {
        this.position = position;
        this.kind = kind;
        this.layoutManager = layoutManager;
    }

    @Override
    public void run() {
        layoutManager.scrollToPosition(position);
    }
}
