/*
 * Handles the result Bundle returned by the start or end date dialog. It is written as a Kotlin
 * two-argument function that takes the request key and the result. The date text is read under a
 * key that depends on kind, then parsed as yyyy.MM.dd with the default locale and time zone. It is
 * passed through DateUtils.startOfDay and stored in the view model's recurrence, and then the
 * fragment redraws. A missing string falls back to the current moment.
 */
package app.recurrence.nav;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import net.selrario.weeklycalendar_notes.model.Recurrence;
import net.selrario.weeklycalendar_notes.ui.recurrence.RecurrenceFragment;

import app.calendar.DateUtils;

public final class RecurrenceDateResultListener implements Function2<Object, Object, Unit> {
    // 0 handles the start date result, anything else the end date result
    public final int kind;
    public final RecurrenceFragment fragment;

    public RecurrenceDateResultListener(RecurrenceFragment recurrenceFragment, int kind) {
        this.kind = kind;
        this.fragment = recurrenceFragment;
    }

    @Override
    public final Unit invoke(Object requestKey, Object result) {
        try {
            int kind = this.kind;
            RecurrenceFragment recurrenceFragment = this.fragment;
            switch (kind) {
                case 0:
                    Bundle bundle = (Bundle) result;
                    // The request key is only checked for null. It never selects the branch; kind
                    // does that.
                    Intrinsics.checkNotNullParameter((String) requestKey, "<unused var>");
                    Intrinsics.checkNotNullParameter(bundle, "bundle");
                    String startDateText = bundle.getString("bundle_key_result_recurrence_start_date");
                    Date parsedStart;
                    if (startDateText != null) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
                        simpleDateFormat.setTimeZone(TimeZone.getDefault());
                        // parse throws ParseException when the start of the text does not match
                        // the pattern. Text left over after a match is ignored.
                        parsedStart = simpleDateFormat.parse(startDateText);
                        if (parsedStart == null) {
                            parsedStart = new Date();
                        }
                    } else {
                        // With no string under the key, the current date and time are used
                        // instead.
                        parsedStart = new Date();
                    }
                    RecurrenceViewModel viewModel = recurrenceFragment.getViewModel();
                    Recurrence recurrence = recurrenceFragment.getViewModel().recurrence;
                    Date startDate = DateUtils.startOfDay(parsedStart);
                    // Only the start date changes in the copy. All other properties are taken from
                    // the current recurrence.
                    Recurrence withStartDate = Recurrence.copy(recurrence, null, startDate, null, 0, null, 0, false, false, false, false, false, false, false, null, null, null, 131067);
                    viewModel.getClass();
                    viewModel.recurrence = withStartDate;
                    // The redraw comes after the assignment so the views show the new start date.
                    RecurrenceFragment.populateViews(recurrenceFragment);
                    return Unit.INSTANCE;
                // Same steps as case 0, but it reads the end date key and passes the date in the
                // end date position of copy.
                default:
                    Bundle endBundle = (Bundle) result;
                    Intrinsics.checkNotNullParameter((String) requestKey, "<unused var>");
                    Intrinsics.checkNotNullParameter(endBundle, "bundle");
                    String endDateText = endBundle.getString("bundle_key_result_recurrence_end_date");
                    Date parsedEnd;
                    if (endDateText != null) {
                        SimpleDateFormat endDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
                        endDateFormat.setTimeZone(TimeZone.getDefault());
                        parsedEnd = endDateFormat.parse(endDateText);
                        if (parsedEnd == null) {
                            parsedEnd = new Date();
                        }
                    } else {
                        parsedEnd = new Date();
                    }
                    RecurrenceViewModel endViewModel = recurrenceFragment.getViewModel();
                    Recurrence beforeEndDate = recurrenceFragment.getViewModel().recurrence;
                    Date endDate = DateUtils.startOfDay(parsedEnd);
                    Recurrence withEndDate = Recurrence.copy(beforeEndDate, null, null, endDate, 0, null, 0, false, false, false, false, false, false, false, null, null, null, 131063);
                    endViewModel.getClass();
                    endViewModel.recurrence = withEndDate;
                    RecurrenceFragment.populateViews(recurrenceFragment);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Any throwable, including ParseException, leaves invoke unchanged. The throw keyword
            // is there only for the compiler, because sneakyThrow never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    // Lets the checked ParseException escape without a throws clause
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is,
        // without wrapping.
        throw (T) thrown;
    }
}
