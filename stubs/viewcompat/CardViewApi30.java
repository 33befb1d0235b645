/*
 * Stand-in for androidx.cardview's platform card implementation (package-private in cardview): lets the
 * platform draw the card's elevation shadow.
 */
package viewcompat;

import android.view.View;

public final class CardViewApi30 {
    public CardViewApi30(View cardView) {
        cardView.setClipToOutline(true);
    }
}
