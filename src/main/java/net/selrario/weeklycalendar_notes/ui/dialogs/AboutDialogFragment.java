/*
 * Builds the About dialog from the about_dialog layout, filling in the version text and the
 * current year and wiring each link to a shared click listener. Every required child view is
 * looked up before the binding is created. If any of them is absent, the dialog is not built, and
 * an exception names the missing view's resource.
 */
package net.selrario.weeklycalendar_notes.ui.dialogs;

import net.selrario.weeklycalendar_notes.databinding.AboutDialogBinding;
import net.selrario.weeklycalendar_notes.R;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import androidx.fragment.app.DialogFragment;

import app.dialogs.AboutDialogClickListener;


import java.text.SimpleDateFormat;
import java.util.Date;

public final class AboutDialogFragment extends DialogFragment {
    /**
     * Set in onCreateDialog once all views are found, and nulled in onDestroyView.
     */
    public AboutDialogBinding binding;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(requireContext());
        // Inflated with no parent, because the dialog builder supplies the container through
        // setView.
        View view = layoutInflater.inflate(R.layout.about_dialog, null, false);
        // id always holds the ID being looked up, so after a failed lookup it names the first
        // missing view.
        int id = R.id.about_close;
        TextView closeLink = (TextView) ViewBindings.findChildViewById(view, id);
        if (closeLink != null) {
            id = R.id.about_copyright;
            TextView copyrightText = (TextView) ViewBindings.findChildViewById(view, id);
            if (copyrightText != null) {
                id = R.id.about_privacy_policy;
                TextView privacyPolicyLink = (TextView) ViewBindings.findChildViewById(view, id);
                if (privacyPolicyLink != null) {
                    id = R.id.about_privacy_settings;
                    TextView privacySettingsLink = (TextView) ViewBindings.findChildViewById(view, id);
                    if (privacySettingsLink != null) {
                        id = R.id.about_terms;
                        TextView termsLink = (TextView) ViewBindings.findChildViewById(view, id);
                        if (termsLink != null) {
                            id = R.id.about_users_guide;
                            TextView usersGuideLink = (TextView) ViewBindings.findChildViewById(view, id);
                            if (usersGuideLink != null) {
                                id = R.id.about_version;
                                TextView versionText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (versionText != null) {
                                    // The layout's root is cast to FrameLayout, so that root type
                                    // is required.
                                    this.binding = new AboutDialogBinding((FrameLayout) view, closeLink, copyrightText, privacyPolicyLink, privacySettingsLink, termsLink, usersGuideLink, versionText);
                                    // The version is a fixed literal passed as the format argument
                                    // of the about_version string.
                                    versionText.setText(getString(R.string.about_version, "1.24"));
                                    // The year comes from the device clock in the default locale;
                                    // for example, any date in 2031 fills in "2031".
                                    copyrightText.setText(getString(R.string.about_copyright, new SimpleDateFormat("yyyy").format(new Date())));
                                    // The index picks the shared listener's action. It does not
                                    // follow the views' order: the terms link gets 0 and the close link
                                    // gets 4.
                                    termsLink.setOnClickListener(new AboutDialogClickListener(this, 0));
                                    privacyPolicyLink.setOnClickListener(new AboutDialogClickListener(this, 1));
                                    privacySettingsLink.setOnClickListener(new AboutDialogClickListener(this, 2));
                                    usersGuideLink.setOnClickListener(new AboutDialogClickListener(this, 3));
                                    // One listener class serves all five views, and the close link
                                    // gets index 4.
                                    closeLink.setOnClickListener(new AboutDialogClickListener(this, 4));
                                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
                                    // The inflated view is passed as the whole content, so the
                                    // dialog has no builder title or buttons.
                                    builder.setView(this.binding.root);
                                    return builder.create();
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returns null; for example, a missing privacy-policy link
        // leaves id at about_privacy_policy, and the exception names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
