package app.dialogs;

import android.view.View;

import bundles.CalendarNoteTimeEvent;

import fragment.FragmentResults;

import pairs.CalendarNoteOptionEvent;

import net.selrario.weeklycalendar_notes.ui.dialogs.FeedbackDialogFragment;
import net.selrario.weeklycalendar_notes.ui.dialogs.FeedbackDialogType;

/**
 * Buttons of the feedback dialog. Every action dismisses first, then the two buttons report the
 * choice for the page type in the arguments.
 */
public final class FeedbackDialogClickListener implements View.OnClickListener {
    // 0 closes the dialog, 1 is the positive button, anything else the negative one
    public final int action;
    public final FeedbackDialogFragment fragment;

    public FeedbackDialogClickListener(FeedbackDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {

            case 0:
                fragment.dismissInternal(false, false);
                return;

            case 1: {
                // Each button dismisses before any result is published.
                fragment.dismissInternal(false, false);
                FeedbackDialogType pageType = fragment.getArgs().pageType;
                switch (pageType) {
                    case LIKE:
                        FragmentResults.setFragmentResult(fragment, "request_key_like",
                                CalendarNoteTimeEvent.bundleOf(CalendarNoteOptionEvent.pairOf("bundle_key_like", Boolean.TRUE)));
                        break;
                    case RATE:
                        FragmentResults.setFragmentResult(fragment, "request_key_rate",
                                CalendarNoteTimeEvent.bundleOf(CalendarNoteOptionEvent.pairOf("bundle_key_rate", Boolean.TRUE)));
                        break;
                    case FEEDBACK:
                        FragmentResults.setFragmentResult(fragment, "request_key_feedback",
                                CalendarNoteTimeEvent.bundleOf(CalendarNoteOptionEvent.pairOf("bundle_key_feedback", Boolean.TRUE)));
                        break;
                }
                return;
            }

            // Only LIKE reports a refusal, as FALSE under "bundle_key_like". RATE and FEEDBACK
            // send no result for the negative button, so their listeners only ever receive TRUE.
            default: {
                fragment.dismissInternal(false, false);
                FeedbackDialogType pageType = fragment.getArgs().pageType;
                switch (pageType) {
                    case LIKE:
                        FragmentResults.setFragmentResult(fragment, "request_key_like",
                                CalendarNoteTimeEvent.bundleOf(CalendarNoteOptionEvent.pairOf("bundle_key_like", Boolean.FALSE)));
                        break;
                    case RATE:
                    case FEEDBACK:
                        break;
                }
                return;
            }
        }
    }
}
