package app.calendar;

import B3.g_2;

import tasks.ScrollTask;

import ui.ViewSupport;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.WeakHashMap;

import kotlin.text.StringsKt;


public abstract class ViewUtils {
    public static void scrollToPosition(LinearLayoutManager linearLayoutManager, int position) {
        scrollToPositionIfNeeded(linearLayoutManager, position);
    }

    /**
     * Scrolls at once, then posts a ScrollTask to run on the next animation frame. With no child view,
     * only the immediate call runs.
     */
    public static final void scrollToPositionAndSettle(LinearLayoutManager linearLayoutManager, int position) {
        g_2.e(linearLayoutManager, "<this>");
        linearLayoutManager.scrollToPosition(position);
        ScrollTask scrollTask = new ScrollTask(position, 2, linearLayoutManager);
        View view = linearLayoutManager.getChildAt(0);
        if (view != null) {
            WeakHashMap viewMap = ViewSupport.viewMap;
            view.postOnAnimation(scrollTask);
        }
    }

    // compares the target with the position of the first visible child
    private static final void scrollToPositionIfNeeded(LinearLayoutManager linearLayoutManager, int position) {
        View firstVisible = linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstCompletelyVisibleItemPosition());
        // -1 when nothing is visible, so any target then takes the full scroll path.
        if (position != (firstVisible == null ? -1 : linearLayoutManager.getPosition(firstVisible))) {
            scrollToPositionAndSettle(linearLayoutManager, position);
        } else {
            linearLayoutManager.scrollToPosition(position);
        }
    }

    public static final boolean isPositiveNumber(String str) {
        Number number;
        // False for null, when toIntOrNull returns null, or when the int value is 0 or negative.
        return (str == null || (number = StringsKt.toIntOrNull(str)) == null || number.intValue() <= 0) ? false : true;
    }

    public static final void setTintColorRes(ImageView imageView, int colorRes) {
        g_2.e(imageView, "<this>");
        imageView.setImageTintList(ColorStateList.valueOf(imageView.getContext().getColor(colorRes)));
    }

    public static final int dpToPx(int dp, Context context) {
        g_2.e(context, "context");
        // The cast truncates toward zero, so 3 dp at density 1.5 gives 4.5 and returns 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}
