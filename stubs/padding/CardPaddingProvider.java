/*
 * Stand-in for androidx.cardview's card implementation interface (package-private in cardview): the
 * padding update of a card.
 */
package padding;

import card.CardHolder;

public interface CardPaddingProvider {
    void updateCardPadding(CardHolder cardHolder, float padding);
}
