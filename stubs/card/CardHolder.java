/*
 * Stand-in for androidx.cardview's card view delegate (package-private in cardview): the card view, its
 * background and the padding it reserves for the shadow.
 */
package card;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class CardHolder {
    public Drawable background;
    public View cardView;

    public CardHolder(View cardView, Drawable background) {
        this.cardView = cardView;
        this.background = background;
    }

    public void setShadowPadding(int left, int top, int right, int bottom) {
        cardView.setPadding(left, top, right, bottom);
    }
}
