package app.dialogs;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.AppPreferences;

import bundles.CalendarNoteTimeEvent;

import fragment.FragmentResults;

import pairs.CalendarNoteOptionEvent;

import kotlin.text.StringsKt;

import net.selrario.weeklycalendar_notes.ui.dialogs.AlertDialogFragment;
import net.selrario.weeklycalendar_notes.ui.dialogs.AlertDialogType;

/**
 * Handles the alert dialog's buttons. The page type in the fragment's arguments decides what a
 * confirmation does.
 */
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

        switch (action) {

            case 0: {
                AlertDialogType pageType = fragment.getVArgs().pageType;
                // pageType cannot be null here because the args parser rejects null, so this enum
                // switch never sees a null. Page types without a case send no result.
                switch (pageType) {

                    case DELETE_CALENDAR_NOTE:
                        FragmentResults.setFragmentResult(fragment, "request_key_delete_calendar_note",
                                CalendarNoteTimeEvent.bundleOf(CalendarNoteOptionEvent.pairOf("bundle_key_alert_dialog", "")));
                        break;

                    case DELETE_ALL_CALENDAR_NOTE:
                        FragmentResults.setFragmentResult(fragment, "request_key_delete_all_calendar_note",
                                CalendarNoteTimeEvent.bundleOf(CalendarNoteOptionEvent.pairOf("bundle_key_alert_dialog", "")));
                        break;

                    case PRIVACY_SETTINGS: {
                        // For 'privacy settings'
                        SharedPreferences preferences = AppPreferences.user_preferences;
                        // apply writes to disk asynchronously, so the value may not be persisted
                        // yet when the toast appears.
                        SharedPreferences.Editor sp = preferences.edit();
                        sp.putBoolean("pp_app", true);
                        sp.apply();
                        Toast.makeText(fragment.getContext(), fragment.getVArgs().positiveButtonResponseText, Toast.LENGTH_LONG).show();
                        break;
                    }

                    case EXPORT_NOTES:
                        FragmentResults.setFragmentResult(fragment, "request_key_export_notes",
                                CalendarNoteTimeEvent.bundleOf(CalendarNoteOptionEvent.pairOf("bundle_key_alert_dialog", "")));
                        break;

                    case IMPORT_NOTES:
                        FragmentResults.setFragmentResult(fragment, "request_key_import_notes",
                                CalendarNoteTimeEvent.bundleOf(CalendarNoteOptionEvent.pairOf("bundle_key_alert_dialog", "")));
                        break;

                    default:
                        break;
                }

                // Shown only when the response text has a non-whitespace character. An omitted
                // argument defaults to empty, so nothing is shown.
                if (!StringsKt.isBlank(fragment.getVArgs().positiveButtonResponseText)) {
                    Toast.makeText(fragment.getContext(), fragment.getVArgs().positiveButtonResponseText, Toast.LENGTH_LONG).show();
                }
                return;
            }

            default: {
                AlertDialogType pageType = fragment.getVArgs().pageType;
                // On the negative button only the privacy settings page has a side effect, storing
                // false under "pp_app". Other page types only show the optional response text.
                switch (pageType) {
                    case PRIVACY_SETTINGS: {
                        // For 'privacy settings'
                        SharedPreferences preferences = AppPreferences.user_preferences;
                        SharedPreferences.Editor sp = preferences.edit();
                        sp.putBoolean("pp_app", false);
                        sp.apply();
                        Toast.makeText(fragment.getContext(), fragment.getVArgs().negativeButtonResponseText, Toast.LENGTH_LONG).show();
                        break;
                    }
                    default:
                        break;
                }

                if (!StringsKt.isBlank(fragment.getVArgs().negativeButtonResponseText)) {
                    Toast.makeText(fragment.getContext(), fragment.getVArgs().negativeButtonResponseText, Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }
}
