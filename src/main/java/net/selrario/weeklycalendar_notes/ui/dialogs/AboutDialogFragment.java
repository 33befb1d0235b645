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

/**
 * Shows the about dialog. binding is non-null only from onCreateDialog until onDestroyView.
 */
public final class AboutDialogFragment extends DialogFragment {
    public AboutDialogBinding binding;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the destroyed view hierarchy is not held.
        this.binding = null;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(requireContext());
        View inflate = layoutInflater.inflate(R.layout.about_dialog, null, false);
        // id always holds the view being looked up. If a lookup fails, the exception at the end
        // names that view.
        int id = R.id.about_close;
        TextView firstLink = (TextView) ViewBindings.findChildViewById(inflate, id);
        if (firstLink != null) {
            id = R.id.about_copyright;
            TextView copyrightText = (TextView) ViewBindings.findChildViewById(inflate, id);
            if (copyrightText != null) {
                id = R.id.about_privacy_policy;
                TextView secondLink = (TextView) ViewBindings.findChildViewById(inflate, id);
                if (secondLink != null) {
                    id = R.id.about_privacy_settings;
                    TextView thirdLink = (TextView) ViewBindings.findChildViewById(inflate, id);
                    if (thirdLink != null) {
                        id = R.id.about_terms;
                        TextView fourthLink = (TextView) ViewBindings.findChildViewById(inflate, id);
                        if (fourthLink != null) {
                            id = R.id.about_users_guide;
                            TextView fifthLink = (TextView) ViewBindings.findChildViewById(inflate, id);
                            if (fifthLink != null) {
                                id = R.id.about_version;
                                TextView versionText = (TextView) ViewBindings.findChildViewById(inflate, id);
                                if (versionText != null) {
                                    this.binding = new AboutDialogBinding((FrameLayout) inflate, firstLink, copyrightText, secondLink, thirdLink, fourthLink, fifthLink, versionText);
                                    // The version shown is the literal "1.24", formatted into a
                                    // string resource.
                                    versionText.setText(getString(R.string.about_version, "1.24"));
                                    // The year is formatted from the current time with the default
                                    // locale and time zone, for example "2031".
                                    copyrightText.setText(getString(R.string.about_copyright, new SimpleDateFormat("yyyy").format(new Date())));
                                    // The index picks the shared listener's action. It does not
                                    // follow the views' order: fourthLink gets 0 and firstLink
                                    // gets 4.
                                    fourthLink.setOnClickListener(new AboutDialogClickListener(this, 0));
                                    secondLink.setOnClickListener(new AboutDialogClickListener(this, 1));
                                    thirdLink.setOnClickListener(new AboutDialogClickListener(this, 2));
                                    fifthLink.setOnClickListener(new AboutDialogClickListener(this, 3));
                                    firstLink.setOnClickListener(new AboutDialogClickListener(this, 4));
                                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
                                    AboutDialogBinding billingSetupListener = this.binding;
                                    builder.setView((FrameLayout) billingSetupListener.root);
                                    return builder.create();
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any child lookup returns null, so a layout missing any link fails
        // dialog creation.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
