package app.calendar.handlers;

import kotlin.jvm.internal.Intrinsics;

import app.calendar.compat.FragmentCalendarBinding;

import dates.DateConversions;

import m0.C_2;
import m0.q_2;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import net.selrario.weeklycalendar_notes.ui.calendar.CalendarFragment;
import net.selrario.weeklycalendar_notes.ui.calendar.CalendarViewModel;
import net.selrario.weeklycalendar_notes.ui.dialogs.AlertDialogType;
import net.selrario.weeklycalendar_notes.ui.dialogs.FeedbackDialogType;

/**
 * One handler for several fragment results. The index selects the action, and every case returns
 * n3.i.a. Most cases call d() on o0.e_2.a(fragment) first.
 */
public final class CalendarResultHandler implements A3.p_2 {
    public final int index;
    public final CalendarFragment fragment;

    public CalendarResultHandler(CalendarFragment calendarFragment, int index) {
        this.index = index;
        this.fragment = calendarFragment;
    }

    @Override
    public final Object g(Object requestKey, Object result) {
        String str = (String) requestKey;
        Bundle bundle = (Bundle) result;
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "<unused var>");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                o0.e_2.a(this.fragment).d();
                // Bundle.getBoolean yields false for a missing key, so rateApp runs only when the
                // flag is set to true.
                if (bundle.getBoolean("bundle_key_rate")) {
                    this.fragment.rateApp();
                }
                return n3.i.a;
            case 1:
                Intrinsics.checkNotNullParameter(str, "<unused var>");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                o0.e_2.a(this.fragment).d();
                // A missing or false feedback flag sends no email.
                if (bundle.getBoolean("bundle_key_feedback")) {
                    this.fragment.sendFeedbackEmail();
                }
                return n3.i.a;
            case 2:
                Intrinsics.checkNotNullParameter(str, "<unused var>");
                Intrinsics.checkNotNullParameter(bundle, "<unused var>");
                // Case 2 ignores the bundle content.
                this.fragment.requestOneTimeUiUpdate();
                return n3.i.a;
            case 3:
                Intrinsics.checkNotNullParameter(str, "<unused var>");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                String string = bundle.getString("bundle_key_result_calendar_date");
                // Expects the pattern "yyyy.MM.dd" and parses in the default locale and time zone,
                // so the date is midnight local time.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
                simpleDateFormat.setTimeZone(TimeZone.getDefault());
                Date parse;
                try {
                    parse = simpleDateFormat.parse(string);
                } catch (ParseException e) {
                    // A ParseException is rethrown unchecked, so a malformed string propagates out
                    // of g().
                    throw rethrow(e);
                }
                CalendarFragment calendarFragment = this.fragment;
                CalendarViewModel viewModel = calendarFragment.getViewModel();
                Intrinsics.checkNotNull(parse);
                viewModel.currentDate = DateConversions.fromDate(parse);
                // pageIndex must be set before the pager is moved, because the pager reads it back
                // at the jump below.
                viewModel.pageIndex = 99;
                Context toastContext = calendarFragment.k();
                CalendarViewModel viewModel2 = calendarFragment.getViewModel();
                String label = calendarFragment.o(2131952021);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                // A flag of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(toastContext, viewModel2.formatDateWithLabel(label), 0).show();
                FragmentCalendarBinding fragmentCalendarBinding = calendarFragment.binding;
                Intrinsics.checkNotNull(fragmentCalendarBinding);
                ((ViewPager2) fragmentCalendarBinding.pagerView).b(calendarFragment.getViewModel().pageIndex, false);
                calendarFragment.requestOneTimeUiUpdate();
                return n3.i.a;
            case 4:
                Intrinsics.checkNotNullParameter(str, "<unused var>");
                Intrinsics.checkNotNullParameter(bundle, "<unused var>");
                o0.e_2.a(this.fragment).d();
                // Cases 4, 5 and 7 differ only in the fixed page they open.
                this.fragment.openUrl("https://publisher.example/terms-and-conditions-notes-app/");
                return n3.i.a;
            case 5:
                Intrinsics.checkNotNullParameter(str, "<unused var>");
                Intrinsics.checkNotNullParameter(bundle, "<unused var>");
                o0.e_2.a(this.fragment).d();
                this.fragment.openUrl("https://publisher.example/privacy-policy-notes-app-a/");
                return n3.i.a;
            case 6:
                Intrinsics.checkNotNullParameter(str, "<unused var>");
                Intrinsics.checkNotNullParameter(bundle, "<unused var>");
                CalendarFragment calendarFragment2 = this.fragment;
                o0.e_2.a(calendarFragment2).d();
                C_2 uiState = o0.e_2.a(calendarFragment2).b.f();
                // The dialog opens only when the current destination id equals 2131296406; a null
                // state or any other destination does nothing.
                if (uiState != null && uiState.q.a == 2131296406) {
                    q_2 controller = o0.e_2.a(calendarFragment2);
                    AlertDialogType alertDialogType = AlertDialogType.PRIVACY_SETTINGS;
                    String title = calendarFragment2.o(2131951650);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    String alertText = calendarFragment2.o(2131951649);
                    Intrinsics.checkNotNullExpressionValue(alertText, "getString(...)");
                    String positiveButtonText = calendarFragment2.o(2131951643);
                    Intrinsics.checkNotNullExpressionValue(positiveButtonText, "getString(...)");
                    String negativeButtonText = calendarFragment2.o(2131951651);
                    Intrinsics.checkNotNullExpressionValue(negativeButtonText, "getString(...)");
                    // Each response text is the title string joined to a second string with " – ".
                    String positiveButtonResponseText = calendarFragment2.o(2131951650) + " – " + calendarFragment2.o(2131951648);
                    String negativeButtonResponseText = calendarFragment2.o(2131951650) + " – " + calendarFragment2.o(2131951647);
                    Intrinsics.checkNotNullParameter(alertDialogType, "pageType");
                    Intrinsics.checkNotNullParameter(positiveButtonResponseText, "positiveButtonResponseText");
                    Intrinsics.checkNotNullParameter(negativeButtonResponseText, "negativeButtonResponseText");
                    controller.c(new AlertDialogDirections(alertDialogType, title, alertText, positiveButtonText, "", negativeButtonText, positiveButtonResponseText, "", negativeButtonResponseText));
                }
                return n3.i.a;
            case 7:
                Intrinsics.checkNotNullParameter(str, "<unused var>");
                Intrinsics.checkNotNullParameter(bundle, "<unused var>");
                o0.e_2.a(this.fragment).d();
                this.fragment.openUrl("https://publisher.example/ug-faq-weekly-calendar-tasks-notes/");
                return n3.i.a;
            default:
                Intrinsics.checkNotNullParameter(str, "<unused var>");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                CalendarFragment calendarFragment3 = this.fragment;
                o0.e_2.a(calendarFragment3).d();
                // A missing key counts as not liked (0).
                int liked = bundle.getBoolean("bundle_key_like") ? 1 : 0;
                Context context = calendarFragment3.R();
                // Three separate edits, each committed asynchronously with apply(). need_rate is
                // set to true whatever the answer.
                context.getSharedPreferences(q0.q_2.a(context), 0).edit().putBoolean("weeklycalendar_notes.need_rate", true).apply();
                Context context2 = calendarFragment3.R();
                context2.getSharedPreferences(q0.q_2.a(context2), 0).edit().putInt("weeklycalendar_notes.like_feedback", liked).apply();
                // The time of this answer is stored as epoch milliseconds.
                Date date = new Date(System.currentTimeMillis());
                Context context3 = calendarFragment3.R();
                context3.getSharedPreferences(q0.q_2.a(context3), 0).edit().putLong("weeklycalendar_notes.date_of_last_rate", date.getTime()).apply();
                C_2 uiState2 = o0.e_2.a(calendarFragment3).b.f();
                // Same destination check as case 6; the preferences above are saved even when no
                // dialog follows.
                if (uiState2 != null && uiState2.q.a == 2131296406) {
                    q_2 controller = o0.e_2.a(calendarFragment3);
                    ActionCalendarFragmentToFeedbackDialogFragment feedbackDirections;
                    // The liked flag chooses the RATE or FEEDBACK type and title. Both use the
                    // same button texts, upper-cased in the default locale.
                    if (liked != 0) {
                        FeedbackDialogType feedbackDialogType = FeedbackDialogType.RATE;
                        String titleText = calendarFragment3.o(2131951741);
                        Intrinsics.checkNotNullExpressionValue(titleText, "getString(...)");
                        String positiveText = calendarFragment3.o(2131951737);
                        Intrinsics.checkNotNullExpressionValue(positiveText, "getString(...)");
                        Locale locale = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                        String upperCase = positiveText.toUpperCase(locale);
                        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                        String negativeText = calendarFragment3.o(2131951736);
                        Intrinsics.checkNotNullExpressionValue(negativeText, "getString(...)");
                        Locale locale2 = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale2, "getDefault(...)");
                        String upperCase2 = negativeText.toUpperCase(locale2);
                        Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
                        Intrinsics.checkNotNullParameter(feedbackDialogType, "pageType");
                        feedbackDirections = new ActionCalendarFragmentToFeedbackDialogFragment(feedbackDialogType, titleText, upperCase, upperCase2);
                    } else {
                        FeedbackDialogType feedbackDialogType2 = FeedbackDialogType.FEEDBACK;
                        String titleText = calendarFragment3.o(2131951739);
                        Intrinsics.checkNotNullExpressionValue(titleText, "getString(...)");
                        String positiveText = calendarFragment3.o(2131951737);
                        Intrinsics.checkNotNullExpressionValue(positiveText, "getString(...)");
                        Locale locale3 = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale3, "getDefault(...)");
                        String upperCase3 = positiveText.toUpperCase(locale3);
                        Intrinsics.checkNotNullExpressionValue(upperCase3, "toUpperCase(...)");
                        String negativeText = calendarFragment3.o(2131951736);
                        Intrinsics.checkNotNullExpressionValue(negativeText, "getString(...)");
                        Locale locale4 = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale4, "getDefault(...)");
                        String upperCase4 = negativeText.toUpperCase(locale4);
                        Intrinsics.checkNotNullExpressionValue(upperCase4, "toUpperCase(...)");
                        Intrinsics.checkNotNullParameter(feedbackDialogType2, "pageType");
                        feedbackDirections = new ActionCalendarFragmentToFeedbackDialogFragment(feedbackDialogType2, titleText, upperCase3, upperCase4);
                    }
                    controller.c(feedbackDirections);
                }
                return n3.i.a;
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
