/*
 * Handles clicks on the feedback dialog's close, positive and negative controls, chosen by the
 * action index fixed at construction. Every action dismisses the dialog first. Positive clicks
 * then publish true under the like, rate or feedback request key, chosen by the page type in the
 * fragment's arguments. Negative clicks publish false only for the like page. Screens registered
 * for those request keys receive the answer.
 */
package app.dialogs;

import android.view.View;

import androidx.core.os.BundleKt;

import androidx.fragment.app.FragmentKt;

import kotlin.TuplesKt;

import net.selrario.weeklycalendar_notes.ui.dialogs.FeedbackDialogFragment;
import net.selrario.weeklycalendar_notes.ui.dialogs.FeedbackDialogType;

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
                fragment.dismiss();
                return;

            case 1: {
                fragment.dismiss();
                FeedbackDialogType pageType = fragment.getArgs().pageType;
                // Each page type sends under its own request key and bundle key, so a listener for
                // the rate key sees only rate answers.
                switch (pageType) {
                    case LIKE:
                        FragmentKt.setFragmentResult(fragment, "request_key_like",
                                BundleKt.bundleOf(TuplesKt.to("bundle_key_like", Boolean.TRUE)));
                        break;
                    case RATE:
                        FragmentKt.setFragmentResult(fragment, "request_key_rate",
                                BundleKt.bundleOf(TuplesKt.to("bundle_key_rate", Boolean.TRUE)));
                        break;
                    case FEEDBACK:
                        FragmentKt.setFragmentResult(fragment, "request_key_feedback",
                                BundleKt.bundleOf(TuplesKt.to("bundle_key_feedback", Boolean.TRUE)));
                        break;
                }
                return;
            }

            default: {
                fragment.dismiss();
                FeedbackDialogType pageType = fragment.getArgs().pageType;
                switch (pageType) {
                    case LIKE:
                        FragmentKt.setFragmentResult(fragment, "request_key_like",
                                BundleKt.bundleOf(TuplesKt.to("bundle_key_like", Boolean.FALSE)));
                        break;
                    case RATE:
                    // Declining rate or feedback sends nothing, so their listeners only ever hear
                    // true. Like reports both answers: a negative click on a LIKE page delivers
                    // false.
                    case FEEDBACK:
                        break;
                }
                return;
            }
        }
    }
}
