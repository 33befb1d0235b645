package app.recurrence.nav;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import android.os.BaseBundle;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import net.selrario.weeklycalendar_notes.model.Recurrence;
import net.selrario.weeklycalendar_notes.ui.recurrence.RecurrenceFragment;

import app.calendar.DateUtils;

/**
 * Receives the date picked in the dialog and stores it as the recurrence start or end date.
 */
public final class RecurrenceDateResultListener implements Function2<Object, Object, Unit> {
    // 0 handles the start date result, anything else the end date result
    public final int kind;
    public final RecurrenceFragment fragment;

    public RecurrenceDateResultListener(RecurrenceFragment recurrenceFragment, int i) {
        this.kind = i;
        this.fragment = recurrenceFragment;
    }

    @Override
    public final Unit invoke(Object obj, Object obj2) {
        try {
            int i = this.kind;
            RecurrenceFragment recurrenceFragment = this.fragment;
            switch (i) {
                case 0:
                    BaseBundle bundle = (Bundle) obj2;
                    Intrinsics.checkNotNullParameter((String) obj, "<unused var>");
                    Intrinsics.checkNotNullParameter(bundle, "bundle");
                    // A missing key falls back to the current time instead of leaving the stored
                    // date unchanged.
                    String string = bundle.getString("bundle_key_result_recurrence_start_date");
                    Date parse;
                    if (string != null) {
                        // The text must be in yyyy.MM.dd form, read in the default locale and time
                        // zone. Any other text makes parse throw ParseException, which escapes
                        // this method unchecked.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
                        simpleDateFormat.setTimeZone(TimeZone.getDefault());
                        parse = simpleDateFormat.parse(string);
                        if (parse == null) {
                            parse = new Date();
                        }
                    } else {
                        parse = new Date();
                    }
                    RecurrenceViewModel viewModel = recurrenceFragment.getViewModel();
                    Recurrence recurrence = recurrenceFragment.getViewModel().recurrence;
                    // Both the parsed date and the current-time fallback pass through
                    // DateUtils.startOfDay before they are stored.
                    Date date = DateUtils.startOfDay(parse);
                    // 131067 clears only the 4 bit, which matches the start date argument.
                    Recurrence copy$default = Recurrence.copy(recurrence, null, date, null, 0, null, 0, false, false, false, false, false, false, false, null, null, null, 131067);
                    viewModel.getClass();
                    viewModel.recurrence = copy$default;
                    RecurrenceFragment.populateViews(recurrenceFragment);
                    return Unit.INSTANCE;
                default:
                    BaseBundle bundle2 = (Bundle) obj2;
                    Intrinsics.checkNotNullParameter((String) obj, "<unused var>");
                    Intrinsics.checkNotNullParameter(bundle2, "bundle");
                    String string2 = bundle2.getString("bundle_key_result_recurrence_end_date");
                    Date parse2;
                    if (string2 != null) {
                        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
                        simpleDateFormat2.setTimeZone(TimeZone.getDefault());
                        parse2 = simpleDateFormat2.parse(string2);
                        if (parse2 == null) {
                            parse2 = new Date();
                        }
                    } else {
                        parse2 = new Date();
                    }
                    RecurrenceViewModel viewModel2 = recurrenceFragment.getViewModel();
                    Recurrence recurrence2 = recurrenceFragment.getViewModel().recurrence;
                    Date date2 = DateUtils.startOfDay(parse2);
                    // 131063 clears only the 8 bit, which matches the end date argument.
                    Recurrence copy$default2 = Recurrence.copy(recurrence2, null, null, date2, 0, null, 0, false, false, false, false, false, false, false, null, null, null, 131063);
                    viewModel2.getClass();
                    viewModel2.recurrence = copy$default2;
                    RecurrenceFragment.populateViews(recurrenceFragment);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Lets the checked ParseException escape without a throws clause
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
