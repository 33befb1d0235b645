package app.calendar;

import kotlin.jvm.internal.Intrinsics;

import tasks.ScrollTask;


import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;


import kotlin.text.StringsKt;


public abstract class ViewUtils {
    public static void scrollToPosition(LinearLayoutManager linearLayoutManager, int position) {
        scrollToPositionIfNeeded(linearLayoutManager, position);
    }

    /**
     * Scrolls at once, then posts a ScrollTask to run on the next animation frame. With no RecyclerView,
     * only the immediate call runs.
     */
    public static final void scrollToPositionAndSettle(LinearLayoutManager linearLayoutManager, int position) {
        Intrinsics.checkNotNullParameter(linearLayoutManager, "<this>");
        linearLayoutManager.scrollToPosition(position);
        ScrollTask scrollTask = new ScrollTask(position, 2, linearLayoutManager);
        // Posted on the RecyclerView the manager is attached to; nothing is posted while it is detached.
        linearLayoutManager.postOnAnimation(scrollTask);
    }

    // compares the target with the position of the first visible child
    private static final void scrollToPositionIfNeeded(LinearLayoutManager linearLayoutManager, int position) {
        // -1 when nothing is visible, so any target then takes the full scroll path.
        if (position != linearLayoutManager.findFirstCompletelyVisibleItemPosition()) {
            scrollToPositionAndSettle(linearLayoutManager, position);
        } else {
            linearLayoutManager.scrollToPosition(position);
        }
    }

    public static final boolean isPositiveNumber(String text) {
        Number number;
        // False for null, when toIntOrNull returns null, or when the int value is 0 or negative.
        return (text == null || (number = StringsKt.toIntOrNull(text)) == null || number.intValue() <= 0) ? false : true;
    }

    public static final void setTintColorRes(ImageView imageView, int colorRes) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        imageView.setImageTintList(ColorStateList.valueOf(imageView.getContext().getColor(colorRes)));
    }

    public static final int dpToPx(int dp, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The cast truncates toward zero, so 3 dp at density 1.5 gives 4.5 and returns 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}
