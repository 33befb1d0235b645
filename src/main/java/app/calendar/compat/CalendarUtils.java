/*
 * Gathers unrelated helpers behind one class that implements several callback and factory
 * interfaces at once. Each instance carries an integer type, set by its constructor, and
 * getFlagValue uses it to choose which stored value to return. Static helpers build default
 * settings data, draw a one-segment path and parse a calendar date from JSON whose field keys are
 * renamed first. Instance methods supply job scheduling configs, trim long stack traces, read
 * elapsed time and keep a card's shadow padding in step with its view flags. Shared state is
 * limited to the static singleton slot, the preset type constants and the static fields of
 * DateConverterLocator that the date parser reads and appends to.
 */
package app.calendar.compat;

import android.graphics.Path;
import android.os.SystemClock;
import android.view.View;

import androidx.cardview.widget.CardView;

import card.CardHolder;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import clock.ElapsedTimeSource;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.gms.internal.measurement.E3_2;
import com.google.android.gms.internal.measurement.F3_2;
import com.google.android.gms.internal.measurement.G3_2;
import com.google.android.gms.internal.measurement.H3_2;
import com.google.android.gms.internal.measurement.I2;
import com.google.android.gms.internal.measurement.I3_2;
import com.google.android.gms.internal.measurement.J3_2;
import com.google.android.gms.internal.measurement.K2_2;
import com.google.android.gms.internal.measurement.L2_2;
import com.google.android.gms.internal.measurement.M2_2;
import com.google.android.gms.internal.measurement.N2_2;
import com.google.android.gms.internal.measurement.R2_2;
import com.google.android.gms.internal.measurement.S2_2;
import com.google.android.gms.internal.measurement.T2;
import com.google.android.gms.internal.measurement.a3_2;
import com.google.android.gms.internal.measurement.b3_2;
import com.google.android.gms.internal.measurement.c3_2;
import com.google.android.gms.internal.measurement.p3_2;
import com.google.android.gms.internal.measurement.q3_2;
import com.google.android.gms.internal.measurement.r3_2;
import com.google.android.gms.internal.measurement.v3_2;
import com.google.android.gms.internal.measurement.x3_2;
import com.google.android.gms.measurement.internal.MeasurementFlags;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import net.selrario.weeklycalendar_notes.DateConverterLocator;

import drawable.CardDrawable;
import drawable.ShadowPadding;

import events.ErrorRetryPolicy;
import events.StateEvent;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import net.selrario.weeklycalendar_notes.model.CalendarDate;

import org.json.JSONObject;

import padding.CardPaddingProvider;

import scheduling.JobConfig;
import scheduling.JobConfigSet;
import scheduling.WallClock;

import settings.FeatureFlagSettings;
import settings.SessionSettings;
import settings.SettingsData;
import settings.SettingsJsonParser;

import stacktrace.StackTraceTrimmer;

import timesource.TimeProvider;

import state.StateListener;

import viewcompat.CardViewApi30;
import viewcompat.CardViewLegacy;

public final class CalendarUtils implements SettingsJsonParser, StackTraceTrimmer, ElapsedTimeSource, ComponentFactory, StateListener, CardPaddingProvider, ErrorRetryPolicy, Provider {
    /**
     * Sets type to 14 and builds the card view helper that fits the device, the API 30 variant on
     * SDK 30 and above and the legacy one below it.
     */
    public CalendarUtils(View rootView) {
        this.type = 14;
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            new CardViewApi30(rootView);
        } else {
            new CardViewLegacy(rootView);
        }
    }
    /**
     * Sets type to 15; the opt getters return an empty string or 0 for a missing key rather than
     * throwing, so a partial JSON object never fails here.
     */
    public CalendarUtils(JSONObject jsonObject) {
        this.type = 15;
        jsonObject.optString("billingPeriod");
        jsonObject.optString("priceCurrencyCode");
        jsonObject.optString("formattedPrice");
        jsonObject.optLong("priceAmountMicros");
        jsonObject.optInt("recurrenceMode");
        jsonObject.optInt("billingCycleCount");
    }
    /**
     * Gives direct control of type, which is how the static constants below are built.
     */
    public CalendarUtils(int type) {
        this.type = type;
    }
    /**
     * Returns settings whose only input-dependent part is the expiry time; every other argument is
     * a fixed value.
     */
    public static SettingsData getFilesDirMaybeWait(TimeProvider source) {
        SessionSettings androidId = new SessionSettings(8);
        FeatureFlagSettings flags = new FeatureFlagSettings(true, false, false);
        // The expiration is one hour (3600000 ms) after the source's current time.
        long expirationEpochMillis = source.getCurrentTimeMillis() + 3600000;
        return new SettingsData(expirationEpochMillis, androidId, flags, 10.0, 1.2, 60);
    }

    @Override
    public long getElapsedRealtime() {
        // SystemClock.elapsedRealtime counts from boot, includes deep sleep and is not changed by
        // wall-clock adjustments.
        return SystemClock.elapsedRealtime();
    }
    /**
     * Builds a path with a single straight segment from the start point to the end point.
     */
    public static Path createLinePath(
        float startX, float startY, float endX, float endY) {

        Path newPath = new Path();
        newPath.moveTo(startX, startY);
        newPath.lineTo(endX, endY);
        return newPath;
    }
    // Renames the stored short field keys to CalendarDate's field names before parsing;
    // the second key set is used when the first one yields an implausible year.
    public static CalendarDate parseCalendarDate(String calendarDateJson) {
        Intrinsics.checkNotNullParameter(calendarDateJson, "calendarDateJson");
        // Each distinct input string is recorded in DateConverterLocator.parsedJson once; a repeated string
        // is not added again.
        if (!DateConverterLocator.parsedJson.contains(calendarDateJson)) {
            DateConverterLocator.parsedJson.add(calendarDateJson);
        }
        // Stays 0, so newNewTokens.get(i) below reads the first token.
        int i = 0;
        // Splits on "|" without ignoring case and with no limit, so every token is kept; for
        // example, "a|b|c|d|e" gives five tokens.
        List<String> newNewTokens = (List)(CollectionsKt.toList(StringsKt.split(DateConverterLocator.dateConverter, new String[]{"|"}, false, 0)));
        // With at least five "|"-separated tokens in DateConverterLocator.dateConverter, the first five become
        // dYear, dMonth, dDay, dHour and dMin in that order. Any further tokens are ignored. With
        // fewer than five, the fixed keys k to o are used. Only quoted occurrences are replaced.
        String str2 = newNewTokens.size() >= 5 ? StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(calendarDateJson, "\"" + newNewTokens.get(i) + "\"", "\"dYear\"", false), "\"" + newNewTokens.get(1) + "\"", "\"dMonth\"", false), "\"" + newNewTokens.get(2) + "\"", "\"dDay\"", false), "\"" + newNewTokens.get(3) + "\"", "\"dHour\"", false), "\"" + newNewTokens.get(4) + "\"", "\"dMin\"", false) : StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(calendarDateJson, "\"" + "k" + "\"", "\"dYear\"", false), "\"" + "l" + "\"", "\"dMonth\"", false), "\"" + "m" + "\"", "\"dDay\"", false), "\"" + "n" + "\"", "\"dHour\"", false), "\"" + "o" + "\"", "\"dMin\"", false);
        // Parses once only to test the year: with the example above, {"a":24,...} becomes
        // {"dYear":24,...}, the year 24 is below 100, and the fallback key set is used instead.
        if (((CalendarDate) new Gson().fromJson(str2, TypeToken.get(CalendarDate.class))).getDYear() < 100) {
            // Starts again from the original input, not str2, so the first renaming never mixes
            // with the second.
            str2 = StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(calendarDateJson, "\"" + "p" + "\"", "\"dYear\"", false), "\"" + "q" + "\"", "\"dMonth\"", false), "\"" + "r" + "\"", "\"dDay\"", false), "\"" + "s" + "\"", "\"dHour\"", false), "\"" + "t" + "\"", "\"dMin\"", false);
        }
        // The second parse yields the result; checkNotNullExpressionValue throws if Gson returns
        // null, for instance when the rewritten string parses to JSON null.
        Object obj = new Gson().fromJson(str2, TypeToken.get(CalendarDate.class));
        Intrinsics.checkNotNullExpressionValue(obj, "fromJson(...)");
        return (CalendarDate) obj;
    }
    @Override
    public Object get() {
        WallClock wallClock = new WallClock(25);
        Object configs = new java.util.HashMap();
        Object defaultPriority = Priority.DEFAULT;
        Set noFlags = Collections.EMPTY_SET;
        if (noFlags != null) {
            ((HashMap) configs).put(defaultPriority, new JobConfig(30000L, 86400000L, noFlags));
            Object highest = Priority.HIGHEST;
            if (noFlags != null) {

                ((HashMap) configs).put(highest, new JobConfig(1000L, 86400000L, noFlags));
                Object veryLow = Priority.VERY_LOW;
                if (noFlags != null) {


                    SchedulerConfig.Flag[] flarr = {SchedulerConfig.Flag.DEVICE_IDLE};
                    // The flag set is wrapped unmodifiable, so the JobConfig built from it cannot
                    // have its flags changed through this set.
                    Object idleFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(flarr)));
                    if (idleFlags != null) {
                        // VERY_LOW gets 86400000 for both values and needs the DEVICE_IDLE flag.
                        JobConfig jobConfig = new JobConfig(86400000L, 86400000L, (Set<SchedulerConfig.Flag>) idleFlags);
                        ((HashMap) configs).put(veryLow, jobConfig);
                        // Passes only when every Priority constant has an entry; a priority added
                        // to the enum without a config here makes this throw
                        // IllegalStateException.
                        if (((HashMap) configs).keySet().size() >= Priority.values().length) {
                            new HashMap();
                            return new JobConfigSet(wallClock, (Map<Priority, JobConfig>) configs);
                        } else {
                            throw new IllegalStateException("Not all priorities have been configured");
                        }

                    } else {
                        throw new NullPointerException("Null defaultPriority");
                    }
                } else {
                    throw new NullPointerException("Null defaultPriority");
                }
            } else {
                throw new NullPointerException("Null defaultPriority");
            }
        } else {
            throw new NullPointerException("Null defaultPriority");
        }
    }

    @Override
    public boolean shouldRetry(StateEvent parameter) {
        return false;
    }
    @Override
    public void onStateChanged(StateEvent ref, boolean parameter) {

    }

    @Override
    public SettingsData parseSettingsJson(TimeProvider configSource, JSONObject jsonObject) {
        return getFilesDirMaybeWait(configSource);
    }

    @Override
    public Object create(ComponentContainer componentInfo) {
        return AnalyticsConnectorRegistrar.zza(componentInfo);
    }

    /**
     * Syncs the card background with the view's current padding and corner flags, then sets the
     * holder's shadow padding to match.
     */
    public void updateCardPadding(CardHolder cardHolder, float r) {
        CardDrawable cardBg = (CardDrawable) cardHolder.background;
        CardView cardView = (CardView) cardHolder.cardView;
        boolean useCompatPadding = cardView.getUseCompatPadding();
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        // Updates and redraws the drawable only when padding or either flag changed, which avoids
        // a bounds pass and invalidation on every call.
        if (r != cardBg.padding || cardBg.insetForPadding != useCompatPadding || cardBg.insetForRadius != preventCornerOverlap) {
            cardBg.padding = r;
            cardBg.insetForPadding = useCompatPadding;
            cardBg.insetForRadius = preventCornerOverlap;
            cardBg.updateBounds(null);
            cardBg.invalidateSelf();
        }
        // Without compat padding the shadow padding is zeroed and the radius-based padding is
        // skipped.
        if (!((CardView) cardHolder.cardView).getUseCompatPadding()) {
            cardHolder.setShadowPadding(0, 0, 0, 0);
            return;
        }
        CardDrawable cardBg2 = (CardDrawable) cardHolder.background;
        float padding = cardBg2.padding;
        float radius = cardBg2.radius;
        // Rounds up so the padding never falls short of the shadow, for example 3.2 becomes 4; the
        // first and third arguments take the horizontal value, the second and fourth the vertical
        // one.
        int horizontalPadding = (int) Math.ceil(ShadowPadding.calculateHorizontalPadding(padding, radius, cardView.getPreventCornerOverlap()));
        int verticalPadding = (int) Math.ceil(ShadowPadding.calculateVerticalPadding(padding, radius, cardView.getPreventCornerOverlap()));
        cardHolder.setShadowPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    @Override
    public StackTraceElement[] trimStackTrace(
        StackTraceElement[] stackTrace) {
        if (stackTrace.length <= 1024) {
            return stackTrace;
        }
        // For longer traces, keeps the first 512 and last 512 frames; for a length of 2000,
        // indices 0 to 511 and 1488 to 1999 are kept and the middle 976 are dropped.
        StackTraceElement[] result = new StackTraceElement[1024];
        System.arraycopy(stackTrace, 0, result, 0, 512);
        System.arraycopy(stackTrace, stackTrace.length - 512, result, 512, 512);
        return result;
    }

    /**
     * Picks a stored value by type: cases 0 to 8 each read a different static value through b(),
     * and every other type, including 9, 14, 15 and 27, falls to the default branch.
     */
    public Object getFlagValue() {
        switch (this.type) {
            case 5:
                List list = MeasurementFlags.entries;
                ((x3_2) v3_2.q.get()).getClass();
                Boolean value = (Boolean)x3_2.g.b();
                value.booleanValue();
                return value;
            case 7:
                List list2 = MeasurementFlags.entries;
                ((x3_2) v3_2.q.get()).getClass();
                Boolean value2 = (Boolean)x3_2.d.b();
                value2.booleanValue();
                return value2;
            case 3:
                List list3 = MeasurementFlags.entries;
                ((G3_2)((F3_2) E3_2.q.p.get())).getClass();
                Boolean value3 = (Boolean)G3_2.a.b();
                value3.booleanValue();
                return value3;
            case 4:
                List list4 = MeasurementFlags.entries;
                ((K2_2) I2.q.get()).getClass();
                // The Long is narrowed to int before boxing, so the caller receives an Integer,
                // not a Long; the same applies in case 2.
                return (int)((Long)K2_2.m0.b()).longValue();
            case 8:
                List list5 = MeasurementFlags.entries;
                ((K2_2) I2.q.get()).getClass();
                Long value4 = (Long)K2_2.a.b();
                value4.longValue();
                return value4;
            case 6:
                List list6 = MeasurementFlags.entries;
                ((T2)((S2_2) R2_2.q.p.get())).getClass();
                Boolean value5 = (Boolean)T2.b.b();
                value5.booleanValue();
                return value5;
            case 2:
                List list7 = MeasurementFlags.entries;
                ((N2_2)((M2_2) L2_2.q.p.get())).getClass();
                return (int)((Long)N2_2.a.b()).longValue();
            case 0:
                List list8 = MeasurementFlags.entries;
                ((c3_2)((b3_2) a3_2.q.p.get())).getClass();
                Boolean value6 = (Boolean)c3_2.a.b();
                value6.booleanValue();
                return value6;
            case 1:
                List list9 = MeasurementFlags.entries;
                ((r3_2)((q3_2) p3_2.q.p.get())).getClass();
                Boolean value7 = (Boolean)r3_2.a.b();
                return value7;
            case 9:
            default:
                ((J3_2)((I3_2) H3_2.q.p.get())).getClass();
                // Wraps the result in a new Boolean instance, so identity comparison with
                // Boolean.TRUE does not hold here.
                return new Boolean(((Boolean)J3_2.a.b()).booleanValue());
        }
    }

    /**
     * A mutable static slot shared by all callers; nothing in this class assigns it.
     */
    public static CalendarUtils sInstance;
    /**
     * Fixed at construction and only read by getFlagValue to choose its branch.
     */
    public final int type;
    public static final CalendarUtils TYPE_ZERO;
    public static final CalendarUtils TYPE_ONE;
    public static final CalendarUtils TYPE_TWO;
    public static final CalendarUtils TYPE_THREE;
    public static final CalendarUtils TYPE_FOUR;
    public static final CalendarUtils TYPE_FIVE;
    public static final CalendarUtils TYPE_SIX;
    public static final CalendarUtils TYPE_SEVEN;
    public static final CalendarUtils TYPE_EIGHT;
    public static final CalendarUtils TYPE_NINE;
    public static final CalendarUtils TYPE_TWENTY_SEVEN;

    static {
        // Types 0 to 9 map one-to-one onto the getFlagValue branches, where 9 reaches the default
        // branch.
        TYPE_ZERO   = new CalendarUtils(0);
        TYPE_ONE   = new CalendarUtils(1);
        TYPE_TWO   = new CalendarUtils(2);
        TYPE_THREE   = new CalendarUtils(3);
        TYPE_FOUR  = new CalendarUtils(4);
        TYPE_FIVE  = new CalendarUtils(5);
        TYPE_SIX  = new CalendarUtils(6);
        TYPE_SEVEN  = new CalendarUtils(7);
        TYPE_EIGHT  = new CalendarUtils(8);
        TYPE_NINE  = new CalendarUtils(9);
        // Type 27 has no case of its own, so getFlagValue gives it the default branch, the same as
        // type 9.
        TYPE_TWENTY_SEVEN  = new CalendarUtils(27);

    }
}
