/*
 * Builds a custom feedback dialog whose title and button texts come from navigation arguments. A
 * third, neutral option is shown only for the LIKE page type. Each text view gets a shared click
 * listener with its own index, and on narrow screens the two main buttons get smaller,
 * horizontally condensed text.
 */
package net.selrario.weeklycalendar_notes.ui.dialogs;

import androidx.navigation.NavArgsLazy;

import kotlin.jvm.internal.Reflection;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.valtefen.actions.FragmentArgsProvider;

import net.selrario.weeklycalendar_notes.ScreenInfo;

import androidx.fragment.app.DialogFragment;

import app.dialogs.FeedbackDialogClickListener;
import app.dialogs.FeedbackDialogFragmentArgs;


import net.selrario.weeklycalendar_notes.R;

public final class FeedbackDialogFragment extends DialogFragment {
    /**
     * Arguments are resolved on first getArgs call, not when the fragment is constructed.
     */
    public final NavArgsLazy argsLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(FeedbackDialogFragmentArgs.class), new FragmentArgsProvider(4, this));

    public final FeedbackDialogFragmentArgs getArgs() {
        return (FeedbackDialogFragmentArgs) this.argsLazy.getValue();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(requireContext());
        // Inflated without a parent, because the builder's setView supplies the container.
        View view = layoutInflater.inflate(R.layout.feedback_dialog, null);
        ((TextView) view.findViewById(R.id.title)).setText(getArgs().title);
        ((TextView) view.findViewById(R.id.positiveText)).setText(getArgs().positiveButtonText);
        ((TextView) view.findViewById(R.id.negativeText)).setText(getArgs().negativeButtonText);
        if (getArgs().pageType == FeedbackDialogType.LIKE) {
            TextView neutralText = (TextView) view.findViewById(R.id.neutralText);
            // 0 is View.VISIBLE, so the neutral option becomes visible only for LIKE pages.
            neutralText.setVisibility(0);
            // The neutral option gets index 0; positive and negative below get 1 and 2.
            neutralText.setOnClickListener(new FeedbackDialogClickListener(this, 0));
        }
        ((TextView) view.findViewById(R.id.positiveText)).setOnClickListener(new FeedbackDialogClickListener(this, 1));
        ((TextView) view.findViewById(R.id.negativeText)).setOnClickListener(new FeedbackDialogClickListener(this, 2));
        // Narrow screens get smaller, condensed button text
        if (ScreenInfo.screenWidth < 480) {
            TextView positiveText = (TextView) view.findViewById(R.id.positiveText);
            // setTextSize with a float is in sp, so the 14 still follows the user's font scale.
            // The 0.8 scale squeezes glyphs to 80 percent width.
            positiveText.setTextSize(14.0f);
            positiveText.setTextScaleX(0.8f);
            TextView negativeText = (TextView) view.findViewById(R.id.negativeText);
            negativeText.setTextSize(14.0f);
            negativeText.setTextScaleX(0.8f);
        }
        // The custom view carries the buttons, so none are added through the builder.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
        builder.setView(view);
        return builder.create();
    }
}
