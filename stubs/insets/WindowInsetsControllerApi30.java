/*
 * Stand-in for the API 30 implementation of androidx.core's WindowInsetsControllerCompat
 * (package-private there); see LegacyWindowInsetsController.
 */
package insets;

import android.view.Window;

import shared.DecorViewWrapper;

public final class WindowInsetsControllerApi30 extends LegacyWindowInsetsController {
    public WindowInsetsControllerApi30(Window window, DecorViewWrapper decorView) {
        super(window, decorView);
    }
}
