/*
 * Stand-in for androidx.cardview's card implementation before the platform drew shadows
 * (package-private in cardview): the card keeps its content inside its padding.
 */
package viewcompat;

import android.view.View;

public final class CardViewLegacy {
    public CardViewLegacy(View cardView) {
        cardView.setClipToOutline(false);
    }
}
