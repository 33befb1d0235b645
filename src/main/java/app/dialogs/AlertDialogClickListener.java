/*
 * Handles the alert dialog's buttons. The action fixed at construction separates the positive
 * button (0) from every other one, and the dialog's page type, read from the fragment's arguments
 * at click time, decides the effect. Positive clicks publish a fragment result under a request key
 * matched to the page type, or, for privacy settings, store true under "pp_app" in the shared user
 * preferences. Other clicks only store false there for privacy settings. Both paths then show the
 * matching response text as a long toast unless it is blank.
 */
package app.dialogs;

import net.selrario.weeklycalendar_notes.UserPreferences;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;


import androidx.core.os.BundleKt;

import androidx.fragment.app.FragmentKt;

import kotlin.TuplesKt;

import kotlin.text.StringsKt;

import net.selrario.weeklycalendar_notes.ui.dialogs.AlertDialogFragment;
import net.selrario.weeklycalendar_notes.ui.dialogs.AlertDialogType;

public final class AlertDialogClickListener implements DialogInterface.OnClickListener {
    // 0 for the positive button, anything else for the negative one
    public final int action;
    public final AlertDialogFragment fragment;

    public AlertDialogClickListener(AlertDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // The button is taken from the action field rather than from the which argument, so one
        // listener instance is created per button.
        switch (action) {

            case 0: {
                // The page type comes from the fragment's arguments, so this one listener class
                // serves every alert page.
                AlertDialogType pageType = fragment.getArgs().pageType;
                switch (pageType) {

                    case DELETE_CALENDAR_NOTE:
                        // Deleting one note sends an empty value while deleting all sends
                        // "DeleteAllNotes"; receivers tell the requests apart by their key.
                        FragmentKt.setFragmentResult(fragment, "request_key_delete_calendar_note",
                                BundleKt.bundleOf(TuplesKt.to("bundle_key_alert_dialog", "")));
                        break;

                    case DELETE_ALL_CALENDAR_NOTE:
                        FragmentKt.setFragmentResult(fragment, "request_key_delete_all_calendar_note",
                                BundleKt.bundleOf(TuplesKt.to("bundle_key_alert_dialog", "DeleteAllNotes")));
                        break;

                    case PRIVACY_SETTINGS: {
                        // For 'privacy settings'
                        SharedPreferences preferences = UserPreferences.preferences;
                        SharedPreferences.Editor sp = preferences.edit();
                        sp.putBoolean("pp_app", true);
                        // apply() updates the in-memory preferences at once and writes to disk
                        // asynchronously, so a later read in this process already sees the new
                        // value.
                        sp.apply();
                        break;
                    }

                    case EXPORT_NOTES:
                        FragmentKt.setFragmentResult(fragment, "request_key_export_notes",
                                BundleKt.bundleOf(TuplesKt.to("bundle_key_alert_dialog", "ExportNotes")));
                        break;

                    case IMPORT_NOTES:
                        FragmentKt.setFragmentResult(fragment, "request_key_import_notes",
                                BundleKt.bundleOf(TuplesKt.to("bundle_key_alert_dialog", "ImportNotes")));
                        break;

                    // Other page types send no result on confirm, but they can still show the
                    // toast below.
                    default:
                        break;
                }

                // Blank text such as "" or "  " shows no toast. This covers the "" default that
                // AlertDialogFragmentArgs.fromBundle gives when no response text was passed.
                if (!StringsKt.isBlank(fragment.getArgs().positiveButtonResponseText)) {
                    Toast.makeText(fragment.getContext(), fragment.getArgs().positiveButtonResponseText, Toast.LENGTH_LONG).show();
                }
                return;
            }

            default: {
                // Only privacy settings reacts to a non-positive click, storing false so that
                // either answer is saved under "pp_app".
                AlertDialogType pageType = fragment.getArgs().pageType;
                switch (pageType) {
                    case PRIVACY_SETTINGS: {
                        // For 'privacy settings'
                        SharedPreferences preferences = UserPreferences.preferences;
                        SharedPreferences.Editor sp = preferences.edit();
                        sp.putBoolean("pp_app", false);
                        sp.apply();
                        break;
                    }
                    default:
                        break;
                }

                if (!StringsKt.isBlank(fragment.getArgs().negativeButtonResponseText)) {
                    Toast.makeText(fragment.getContext(), fragment.getArgs().negativeButtonResponseText, Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }
}
