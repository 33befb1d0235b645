/*
 * Stand-in for the API-level implementations of androidx.core's WindowInsetsControllerCompat
 * (package-private there): the light or dark appearance of the system bars, handed on to
 * WindowInsetsControllerCompat.
 */
package insets;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

import shared.DecorViewWrapper;

public class LegacyWindowInsetsController {
    private final WindowInsetsControllerCompat controller;

    public LegacyWindowInsetsController(Window window, DecorViewWrapper decorView) {
        this.controller = new WindowInsetsControllerCompat(window, decorView.view);
    }

    public void setLightAppearance(boolean light) {
        controller.setAppearanceLightStatusBars(light);
        controller.setAppearanceLightNavigationBars(light);
    }
}
