/*
 * Stand-in for the API 35 implementation of androidx.core's WindowInsetsControllerCompat
 * (package-private there); see LegacyWindowInsetsController.
 */
package insets;

import android.view.Window;

import shared.DecorViewWrapper;

public final class WindowInsetsControllerApi35 extends LegacyWindowInsetsController {
    public WindowInsetsControllerApi35(Window window, DecorViewWrapper decorView) {
        super(window, decorView);
    }
}
