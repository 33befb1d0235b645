package net.selrario.weeklycalendar_notes.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the about dialog's layout: its close link, copyright, privacy policy, privacy
 * settings, terms and conditions, users guide and version texts.
 */
public final class AboutDialogBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView closeLink;
    public final TextView copyrightText;
    public final TextView privacyPolicyLink;
    public final TextView privacySettingsLink;
    public final TextView termsLink;
    public final TextView usersGuideLink;
    public final TextView versionText;

    public AboutDialogBinding(FrameLayout root, TextView closeLink, TextView copyrightText, TextView privacyPolicyLink,
            TextView privacySettingsLink, TextView termsLink, TextView usersGuideLink, TextView versionText) {
        this.root = root;
        this.closeLink = closeLink;
        this.copyrightText = copyrightText;
        this.privacyPolicyLink = privacyPolicyLink;
        this.privacySettingsLink = privacySettingsLink;
        this.termsLink = termsLink;
        this.usersGuideLink = usersGuideLink;
        this.versionText = versionText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
