/*
 * Reacts to results from dialogs shown over CalendarFragment, with the index chosen at
 * construction picking the behaviour. Cases 0 and 1 close the dialog and, on a positive flag, open
 * the store listing or a feedback email. Case 2 only refreshes the UI, and case 3 parses a picked
 * date, stores it in the view model and jumps the pager. Cases 4, 5 and 7 close the dialog and
 * open a fixed web page. Case 6 and the default case open a follow-up dialog only when the
 * calendar screen is on top after the pop, and the default case first saves the like answer and
 * the rating time.
 */
package app.calendar.handlers;

import kotlin.jvm.internal.Intrinsics;

import net.selrario.weeklycalendar_notes.databinding.FragmentCalendarBinding;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import android.preference.PreferenceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;


import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import net.selrario.weeklycalendar_notes.ui.calendar.CalendarFragment;
import net.selrario.weeklycalendar_notes.ui.calendar.CalendarViewModel;
import net.selrario.weeklycalendar_notes.ui.dialogs.AlertDialogType;
import net.selrario.weeklycalendar_notes.ui.dialogs.FeedbackDialogType;
import net.selrario.weeklycalendar_notes.R;

/**
 * One handler for several fragment results. The index selects the action, and every case returns
 * Unit. Most cases first pop the dialog that sent the result off the back stack.
 */
public final class CalendarResultHandler implements Function2<Object, Object, Unit> {
    /**
     * Selects the branch in invoke(); values 0 to 7 have their own cases, and any other value,
     * negative ones included, runs the default rating branch.
     */
    public final int index;
    public final CalendarFragment fragment;

    public CalendarResultHandler(CalendarFragment calendarFragment, int index) {
        this.index = index;
        this.fragment = calendarFragment;
    }

    @Override
    public final Unit invoke(Object requestKey, Object result) {
        // Both casts run before the switch, so a key that is not a String or a result that is not
        // a Bundle throws ClassCastException in every case; the key is never compared, so the
        // index alone decides the action.
        String key = (String) requestKey;
        Bundle bundle = (Bundle) result;
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(key, "<unused var>");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                // The dialog is popped before the flag is read, so it closes whether the answer
                // was yes or no.
                NavHostFragment.findNavController(this.fragment).popBackStack();
                // Bundle.getBoolean yields false for a missing key, so openStoreListing runs only
                // when the flag is set to true.
                if (bundle.getBoolean("bundle_key_rate")) {
                    this.fragment.openStoreListing();
                }
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(key, "<unused var>");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                NavHostFragment.findNavController(this.fragment).popBackStack();
                // Same pattern as case 0: a missing bundle_key_feedback reads as false and only
                // pops the dialog.
                if (bundle.getBoolean("bundle_key_feedback")) {
                    this.fragment.sendFeedbackEmail();
                }
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter(key, "<unused var>");
                Intrinsics.checkNotNullParameter(bundle, "<unused var>");
                // Unlike the other cases, this one neither pops the back stack nor reads the
                // bundle.
                this.fragment.requestOneTimeUiUpdate();
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter(key, "<unused var>");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                String dateText = bundle.getString("bundle_key_result_calendar_date");
                // The string is expected as a four-digit year, a month and a day separated by
                // dots; parsing in the default time zone yields local midnight of that day.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
                simpleDateFormat.setTimeZone(TimeZone.getDefault());
                Date selectedDate;
                try {
                    selectedDate = simpleDateFormat.parse(dateText);
                } catch (ParseException e) {
                    // A ParseException is rethrown unchecked, so a malformed string propagates out
                    // of invoke().
                    throw rethrow(e);
                }
                CalendarFragment calendarFragment = this.fragment;
                CalendarViewModel viewModel = calendarFragment.getViewModel();
                // DateFormat.parse(String) either returns a Date or throws, so this check holds
                // after a successful parse.
                Intrinsics.checkNotNull(selectedDate);
                viewModel.setSelectedDate(selectedDate);
                // The pager below reads the index back through getPageIndex, so the date and the
                // index must be stored before setCurrentItem runs.
                viewModel.setPageIndex(99);
                Context toastContext = calendarFragment.getContext();
                CalendarViewModel viewModel2 = calendarFragment.getViewModel();
                String label = calendarFragment.getString(R.string.today);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                // The toast text comes from the view model, which is given the localized today
                // label, and the toast is shown before the pager moves.
                Toast.makeText(toastContext, viewModel2.formatDateWithLabel(label), Toast.LENGTH_SHORT).show();
                FragmentCalendarBinding fragmentCalendarBinding = calendarFragment.getBinding();
                // A null binding throws NullPointerException here, after the view model and the
                // toast have already been updated.
                Intrinsics.checkNotNull(fragmentCalendarBinding);
                // Passing false jumps straight to the page without animating through the pages in
                // between.
                fragmentCalendarBinding.pager.setCurrentItem(calendarFragment.getViewModel().getPageIndex(), false);
                calendarFragment.requestOneTimeUiUpdate();
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter(key, "<unused var>");
                Intrinsics.checkNotNullParameter(bundle, "<unused var>");
                NavHostFragment.findNavController(this.fragment).popBackStack();
                this.fragment.openUrl("https://publisher.example/terms-and-conditions-notes-app/");
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter(key, "<unused var>");
                Intrinsics.checkNotNullParameter(bundle, "<unused var>");
                NavHostFragment.findNavController(this.fragment).popBackStack();
                this.fragment.openUrl("https://publisher.example/privacy-policy-notes-app-a/");
                return Unit.INSTANCE;
            case 6:
                Intrinsics.checkNotNullParameter(key, "<unused var>");
                Intrinsics.checkNotNullParameter(bundle, "<unused var>");
                CalendarFragment calendarFragment2 = this.fragment;
                // The pop must run before the back stack is read, so the check below sees the
                // destination that was under the dialog rather than the dialog itself.
                NavHostFragment.findNavController(calendarFragment2).popBackStack();
                NavBackStackEntry currentEntry = NavHostFragment.findNavController(calendarFragment2).getCurrentBackStackEntry();
                // The dialog opens only when the current destination id equals R.id.calendarFragment; a null
                // state or any other destination does nothing.
                if (currentEntry != null && currentEntry.getDestination().getId() == R.id.calendarFragment) {
                    NavController controller = NavHostFragment.findNavController(calendarFragment2);
                    AlertDialogType alertDialogType = AlertDialogType.PRIVACY_SETTINGS;
                    String title = calendarFragment2.getString(R.string.about_privacy_title);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    String alertText = calendarFragment2.getString(R.string.about_privacy_text);
                    Intrinsics.checkNotNullExpressionValue(alertText, "getString(...)");
                    String positiveButtonText = calendarFragment2.getString(R.string.about_privacy_allow);
                    Intrinsics.checkNotNullExpressionValue(positiveButtonText, "getString(...)");
                    String negativeButtonText = calendarFragment2.getString(R.string.about_privacy_deny);
                    Intrinsics.checkNotNullExpressionValue(negativeButtonText, "getString(...)");
                    // Each response text joins the title and an outcome string with an en dash;
                    // for example, a title Privacy and an outcome granted give Privacy – granted.
                    String positiveButtonResponseText = calendarFragment2.getString(R.string.about_privacy_title) + " – " + calendarFragment2.getString(R.string.about_privacy_granted);
                    String negativeButtonResponseText = calendarFragment2.getString(R.string.about_privacy_title) + " – " + calendarFragment2.getString(R.string.about_privacy_denied);
                    Intrinsics.checkNotNullParameter(alertDialogType, "pageType");
                    Intrinsics.checkNotNullParameter(positiveButtonResponseText, "positiveButtonResponseText");
                    Intrinsics.checkNotNullParameter(negativeButtonResponseText, "negativeButtonResponseText");
                    // The two empty strings fill the fifth and eighth arguments, one between the
                    // positive and negative button texts and one between the positive and negative
                    // response texts.
                    controller.navigate(new AlertDialogDirections(alertDialogType, title, alertText, positiveButtonText, "", negativeButtonText, positiveButtonResponseText, "", negativeButtonResponseText));
                }
                return Unit.INSTANCE;
            case 7:
                Intrinsics.checkNotNullParameter(key, "<unused var>");
                Intrinsics.checkNotNullParameter(bundle, "<unused var>");
                NavHostFragment.findNavController(this.fragment).popBackStack();
                this.fragment.openUrl("https://publisher.example/ug-faq-weekly-calendar-tasks-notes/");
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(key, "<unused var>");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                CalendarFragment calendarFragment3 = this.fragment;
                NavHostFragment.findNavController(calendarFragment3).popBackStack();
                // A missing bundle_key_like reads as false and is stored as 0; true is stored as 1
                // and later picks the rate dialog.
                int liked = bundle.getBoolean("bundle_key_like") ? 1 : 0;
                Context context = calendarFragment3.requireContext();
                // The three preferences are written by separate edits, each applied
                // asynchronously; each requireContext call throws IllegalStateException if the
                // fragment has been detached, which would leave the later values unwritten.
                context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0).edit().putBoolean("weeklycalendar_notes.need_rate", true).apply();
                Context context2 = calendarFragment3.requireContext();
                context2.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context2), 0).edit().putInt("weeklycalendar_notes.like_feedback", liked).apply();
                // The value is stored as epoch milliseconds, so it equals
                // System.currentTimeMillis() at this point.
                Date date = new Date(System.currentTimeMillis());
                Context context3 = calendarFragment3.requireContext();
                context3.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context3), 0).edit().putLong("weeklycalendar_notes.date_of_last_rate", date.getTime()).apply();
                NavBackStackEntry currentEntry2 = NavHostFragment.findNavController(calendarFragment3).getCurrentBackStackEntry();
                // As in case 6, the follow-up dialog opens only if the calendar destination is on
                // top after the pop, while the preferences are saved either way.
                if (currentEntry2 != null && currentEntry2.getDestination().getId() == R.id.calendarFragment) {
                    NavController controller = NavHostFragment.findNavController(calendarFragment3);
                    ActionCalendarFragmentToFeedbackDialogFragment feedbackDirections;
                    // A liked answer leads to the RATE page with the rate title and a disliked one
                    // to the FEEDBACK page with the feedback title; both branches use the same two
                    // button labels.
                    if (liked != 0) {
                        FeedbackDialogType feedbackDialogType = FeedbackDialogType.RATE;
                        String titleText = calendarFragment3.getString(R.string.feedback_title_rate);
                        Intrinsics.checkNotNullExpressionValue(titleText, "getString(...)");
                        String positiveText = calendarFragment3.getString(R.string.feedback_positive);
                        Intrinsics.checkNotNullExpressionValue(positiveText, "getString(...)");
                        Locale locale = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                        // Upper-casing uses the default locale, so the result follows that
                        // locale's rules; for example, Turkish maps i to a dotted capital İ.
                        String positiveButtonText = positiveText.toUpperCase(locale);
                        Intrinsics.checkNotNullExpressionValue(positiveButtonText, "toUpperCase(...)");
                        String negativeText = calendarFragment3.getString(R.string.feedback_negative);
                        Intrinsics.checkNotNullExpressionValue(negativeText, "getString(...)");
                        Locale locale2 = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale2, "getDefault(...)");
                        String negativeButtonText = negativeText.toUpperCase(locale2);
                        Intrinsics.checkNotNullExpressionValue(negativeButtonText, "toUpperCase(...)");
                        Intrinsics.checkNotNullParameter(feedbackDialogType, "pageType");
                        feedbackDirections = new ActionCalendarFragmentToFeedbackDialogFragment(feedbackDialogType, titleText, positiveButtonText, negativeButtonText);
                    } else {
                        FeedbackDialogType feedbackDialogType = FeedbackDialogType.FEEDBACK;
                        String titleText = calendarFragment3.getString(R.string.feedback_title_feedback);
                        Intrinsics.checkNotNullExpressionValue(titleText, "getString(...)");
                        String positiveText = calendarFragment3.getString(R.string.feedback_positive);
                        Intrinsics.checkNotNullExpressionValue(positiveText, "getString(...)");
                        Locale locale3 = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale3, "getDefault(...)");
                        String positiveButtonText = positiveText.toUpperCase(locale3);
                        Intrinsics.checkNotNullExpressionValue(positiveButtonText, "toUpperCase(...)");
                        String negativeText = calendarFragment3.getString(R.string.feedback_negative);
                        Intrinsics.checkNotNullExpressionValue(negativeText, "getString(...)");
                        Locale locale4 = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale4, "getDefault(...)");
                        String negativeButtonText = negativeText.toUpperCase(locale4);
                        Intrinsics.checkNotNullExpressionValue(negativeButtonText, "toUpperCase(...)");
                        Intrinsics.checkNotNullParameter(feedbackDialogType, "pageType");
                        feedbackDirections = new ActionCalendarFragmentToFeedbackDialogFragment(feedbackDialogType, titleText, positiveButtonText, negativeButtonText);
                    }
                    controller.navigate(feedbackDirections);
                }
                return Unit.INSTANCE;
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast does nothing at run time and the original exception is thrown
        // unchanged. At the call site T is inferred as RuntimeException, so a checked
        // ParseException need not be declared by invoke(). The RuntimeException return type lets
        // callers write throw rethrow(e), which marks that branch as ending.
        throw (T) thrown;
    }
}
