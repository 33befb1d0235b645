/*
 * Turns a click on one of the about dialog's buttons into a fragment result. The action index
 * fixed at construction picks the request key the owning fragment publishes: terms and conditions,
 * privacy policy, privacy settings or user's guide. Each result carries the same bundle, an empty
 * string under one key, so a listener registered for that request key can react. Any index outside
 * 0 to 3 dismisses the dialog instead of sending a result.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;

import androidx.fragment.app.FragmentKt;

import kotlin.TuplesKt;

import net.selrario.weeklycalendar_notes.ui.dialogs.AboutDialogFragment;

public final class AboutDialogClickListener implements View.OnClickListener {
    // Index of the button this listener was created for
    public final int action;
    public final AboutDialogFragment fragment;

    public AboutDialogClickListener(AboutDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {

            case 0: {
                // The value carries no data, so only the request key tells the four results apart.
                Bundle bundle = BundleKt.bundleOf(TuplesKt.to("bundle_key_about_dialog", ""));
                FragmentKt.setFragmentResult(fragment, "request_key_about_terms_and_conditions", bundle);
                return;
            }

            case 1: {
                Bundle bundle = BundleKt.bundleOf(TuplesKt.to("bundle_key_about_dialog", ""));
                FragmentKt.setFragmentResult(fragment, "request_key_about_privacy_policy", bundle);
                return;
            }

            case 2: {
                Bundle bundle = BundleKt.bundleOf(TuplesKt.to("bundle_key_about_dialog", ""));
                FragmentKt.setFragmentResult(fragment, "request_key_about_privacy_settings", bundle);
                return;
            }

            case 3: {
                Bundle bundle = BundleKt.bundleOf(TuplesKt.to("bundle_key_about_dialog", ""));
                FragmentKt.setFragmentResult(fragment, "request_key_about_users_guide", bundle);
                return;
            }

            default:
                // Cases 0 to 3 publish a result without dismissing. Only this branch closes the
                // dialog, for example for action 4 or -1.
                fragment.dismiss();
                return;
        }
    }

}
