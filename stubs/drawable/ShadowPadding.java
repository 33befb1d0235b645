/*
 * Stand-in for androidx.cardview's shadow padding arithmetic (package-private in cardview): the room a
 * card keeps around its content for a shadow of the given size, and for its rounded corners when the
 * content must not overlap them.
 */
package drawable;

public final class ShadowPadding {
    // The part of a rounded corner's radius that lies outside the largest inner rectangle.
    private static final double CORNER_OVERHANG = 1 - Math.cos(Math.toRadians(45));

    private ShadowPadding() {
    }

    public static float calculateHorizontalPadding(float shadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) (shadowSize + CORNER_OVERHANG * cornerRadius) : shadowSize;
    }

    // A shadow falls further below the card than beside it, hence the larger vertical share.
    public static float calculateVerticalPadding(float shadowSize, float cornerRadius, boolean addPaddingForCorners) {
        float vertical = shadowSize * 1.5f;
        return addPaddingForCorners ? (float) (vertical + CORNER_OVERHANG * cornerRadius) : vertical;
    }
}
