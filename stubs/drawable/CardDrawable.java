/*
 * Stand-in for androidx.cardview's rounded-rectangle background (package-private in cardview): a
 * solid rounded rectangle inset by the shadow padding.
 */
package drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class CardDrawable extends Drawable {
    public float padding;
    public float radius;
    public boolean insetForPadding;
    public boolean insetForRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public CardDrawable(int color, float radius) {
        paint.setColor(color);
        this.radius = radius;
    }

    /** Recomputes the drawn rectangle from the given bounds, or from the current ones when null. */
    public void updateBounds(Rect newBounds) {
        Rect rect = newBounds == null ? getBounds() : newBounds;
        bounds.set(rect.left, rect.top, rect.right, rect.bottom);
        if (insetForPadding) {
            float horizontal = ShadowPadding.calculateHorizontalPadding(padding, radius, insetForRadius);
            float vertical = ShadowPadding.calculateVerticalPadding(padding, radius, insetForRadius);
            bounds.inset(horizontal, vertical);
        }
    }

    @Override
    protected void onBoundsChange(Rect newBounds) {
        updateBounds(newBounds);
    }

    @Override
    public void draw(Canvas canvas) {
        // Tint is never applied here. Cardview's rounded-rectangle drawable, by contrast, puts its
        // tint filter on the paint while drawing whenever no color filter is set.
        canvas.drawRoundRect(bounds, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
