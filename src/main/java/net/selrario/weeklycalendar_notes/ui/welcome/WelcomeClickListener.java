/*
 * Handles taps on the first-run screen, choosing the action by the kind given when the listener is
 * built. The fragment supplies the link strings, the context and the navigation controller.
 */
package net.selrario.weeklycalendar_notes.ui.welcome;

import android.view.View;

import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import net.selrario.weeklycalendar_notes.R;
import net.selrario.weeklycalendar_notes.ui.welcome.WelcomeFragment;

/**
 * Clicks on the first-run screen: 0 opens the terms and conditions, 1 the privacy policy, 2 saves that
 * the app is configured and opens the calendar.
 */
public final class WelcomeClickListener implements View.OnClickListener {
    private final WelcomeFragment fragment;
    private final int kind;

    public WelcomeClickListener(WelcomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 or 1 falls to the default branch.
        switch (kind) {
            case 0:
                fragment.openUrl(fragment.getString(R.string.terms_and_conditions_url));
                break;
            case 1:
                fragment.openUrl(fragment.getString(R.string.privacy_policy_url));
                break;
            default:
                // apply writes to disk in the background but updates the in-memory preferences at
                // once, so the calendar already sees the flag.
                PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).edit()
                        .putBoolean("weeklycalendar_notes.is_configured", true).apply();
                // Popping up to selectDurationFragment inclusively removes it and everything above
                // it from the back stack, so Back from the calendar does not return to those
                // screens.
                NavHostFragment.findNavController(fragment).navigate(R.id.calendarFragment, null,
                        new NavOptions.Builder().setPopUpTo(R.id.selectDurationFragment, true).build());
        }
    }
}
