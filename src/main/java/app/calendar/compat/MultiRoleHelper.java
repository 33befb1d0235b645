/*
 * Serves several unrelated interfaces from one class: text editing around emoji spans, settings
 * parsing and preference display, database binding, component setup and stack-trace trimming. Most
 * methods use only their arguments, a clock or a TimeProvider. The one field, kind, is fixed at
 * construction and is read only by zza to pick which flag value to return. The static TYPE
 * instances give one shared object per kind from 0 to 9. No call order between methods is needed.
 */
package app.calendar.compat;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.inputmethod.InputConnection;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.room.util.UUIDUtil;
import androidx.sqlite.SQLiteStatement;
import androidx.emoji2.text.EmojiSpan;

import app.notes.db.CalendarNoteDaoImpl;

import com.google.android.gms.internal.measurement.A3_2;
import com.google.android.gms.internal.measurement.I2;
import com.google.android.gms.internal.measurement.K2_2;
import com.google.android.gms.internal.measurement.K3_2;
import com.google.android.gms.internal.measurement.L3_2;
import com.google.android.gms.internal.measurement.M3_2;
import com.google.android.gms.internal.measurement.Q3_2;
import com.google.android.gms.internal.measurement.R2_2;
import com.google.android.gms.internal.measurement.R3_2;
import com.google.android.gms.internal.measurement.S2_2;
import com.google.android.gms.internal.measurement.S3_2;
import com.google.android.gms.internal.measurement.T2;
import com.google.android.gms.internal.measurement.X2_2;
import com.google.android.gms.internal.measurement.Y2_2;
import com.google.android.gms.internal.measurement.Z2_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.v3_2;
import com.google.android.gms.internal.measurement.x3_2;
import com.google.android.gms.internal.measurement.y3_2;
import com.google.android.gms.internal.measurement.z3_2;
import com.google.android.gms.measurement.internal.MeasurementFlags;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.gson.Gson;

import factories.NamedComponentFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrario.weeklycalendar_notes.R;
import net.selrario.weeklycalendar_notes.model.CalendarNote;

import org.json.JSONException;
import org.json.JSONObject;

import settings.FeatureFlagSettings;
import settings.SessionSettings;
import settings.SettingsData;
import settings.SettingsJsonParser;

import stacktrace.StackTraceTrimmer;

import timesource.TimeProvider;

public final class MultiRoleHelper implements SettingsJsonParser, StackTraceTrimmer, Preference.SummaryProvider, ComponentRegistrarProcessor {

    /**
     * Instances differ only in kind, so these differ only in which flag zza reads.
     */
    public static final MultiRoleHelper TYPE_0 = new MultiRoleHelper(0);
    public static final MultiRoleHelper TYPE_1 = new MultiRoleHelper(1);
    public static final MultiRoleHelper TYPE_2 = new MultiRoleHelper(2);
    public static final MultiRoleHelper TYPE_3 = new MultiRoleHelper(3);
    public static final MultiRoleHelper TYPE_4 = new MultiRoleHelper(4);
    public static final MultiRoleHelper TYPE_5 = new MultiRoleHelper(5);
    public static final MultiRoleHelper TYPE_6 = new MultiRoleHelper(6);
    public static final MultiRoleHelper TYPE_7 = new MultiRoleHelper(7);
    public static final MultiRoleHelper TYPE_8 = new MultiRoleHelper(8);
    public static final MultiRoleHelper TYPE_9 = new MultiRoleHelper(9);

    public static MultiRoleHelper lastInstance;
    public static MultiRoleHelper lastAltInstance;

    /**
     * Any value outside 0 to 8 takes zza's default branch, including 9 and the 19 set by the dao
     * constructor.
     */
    public final int kind;

    public MultiRoleHelper(int kind) {
        this.kind = kind;
    }

    public MultiRoleHelper(CalendarNoteDaoImpl dao) {
        kind = 19;
    }

    /**
     * Deletes text around a collapsed cursor only when the range touches an EmojiSpan, widened so
     * that each touched span goes as a whole. Returns false and leaves the text alone for a null
     * editable, negative counts, no cursor, a non-empty selection, or no span in range.
     */
    public static boolean removeSpansAtSelection(
            InputConnection ic,
            Editable editable,
            int leftCodePointCount,
            int rightCodePointCount,
            boolean skipRtlSelectionCheck) {
        if (editable == null || leftCodePointCount < 0 || rightCodePointCount < 0) {
            return false;
        }

        int spanStart = Selection.getSelectionStart(editable);
        int spanEnd = Selection.getSelectionEnd(editable);

        if (spanStart == -1
                || spanEnd == -1
                || spanStart != spanEnd) {
            return false;
        }

        int editStart;
        int editEnd;

        // With the flag set, the counts are code points and the walks below step over a surrogate
        // pair as one unit; otherwise the counts are chars and are simply clamped.
        if (skipRtlSelectionCheck) {

            // get the start point of the number n code points
            // away, make sure it remains in range
            {
                int n = Math.max(leftCodePointCount, 0);
                int editableLength = editable.length();

                // Success leaves this block by a labeled break with spanStart set; an unlabeled
                // break only leaves the loop and falls through to the -1 assignment, which marks a
                // broken surrogate pair or an out-of-range cursor.
                findStart:
                {
                    // test input to ensure selection is valid and won't underflow/overflow
                    if (spanStart >= 0
                            && editableLength >= spanStart
                            && n >= 0) {
                        boolean waitingHighSurrogate = false;
                        // Walking left, a low surrogate sets the wait and only the high half
                        // before it counts. Example: text a, high, low, b with the cursor at 4 and
                        // a count of 2: b brings n to 1 at index 3, the low half at 2 sets the
                        // wait, the high half at 1 brings n to 0, so spanStart ends at 1.
                        while (true) {
                            if (n == 0) {
                                break findStart;
                            }
                            spanStart--;
                            // Running out of text with count left clamps to 0 rather than failing,
                            // unless a high surrogate is still awaited.
                            if (spanStart < 0) {
                                if (waitingHighSurrogate) {
                                    break;
                                }
                                // we've reached the beginning of the field
                                spanStart = 0;
                                break findStart;
                            }
                            char c = editable.charAt(spanStart);
                            if (waitingHighSurrogate) {
                                if (!Character.isHighSurrogate(c)) {
                                    break;
                                }
                                waitingHighSurrogate = false;
                                n--;
                            } else if (!Character.isSurrogate(c)) {
                                n--;
                            } else if (Character.isHighSurrogate(c)) {
                                // a high surrogate without its low half
                                break;
                            } else {
                                waitingHighSurrogate = true;
                            }
                        }
                    }
                    spanStart = -1;
                }
            }

            // get the end point of the number n code points
            // away, make sure it remains in range
            {
                int n = Math.max(rightCodePointCount, 0);
                int editableLength = editable.length();

                findEnd:
                {
                    // test input to ensure selection is valid and won't underflow/overflow
                    if (spanEnd >= 0
                            && editableLength >= spanEnd
                            && n >= 0) {
                        boolean waitingLowSurrogate = false;
                        // Walking right, spanEnd moves past a high surrogate at once, and the code
                        // point counts only when its low half follows. A lone low surrogate, or
                        // text ending after a high one, fails the walk. Reaching the end with
                        // count left keeps spanEnd at the length.
                        while (true) {
                            if (n == 0) {
                                break findEnd;
                            }
                            if (spanEnd >= editableLength) {
                                if (waitingLowSurrogate) {
                                    break;
                                }
                                // we've reached the end of the field
                                break findEnd;
                            }
                            char c = editable.charAt(spanEnd);
                            if (waitingLowSurrogate) {
                                if (!Character.isLowSurrogate(c)) {
                                    break;
                                }
                                waitingLowSurrogate = false;
                                n--;
                                spanEnd++;
                            } else if (!Character.isSurrogate(c)) {
                                n--;
                                spanEnd++;
                            } else if (Character.isLowSurrogate(c)) {
                                // a low surrogate without its high half
                                break;
                            } else {
                                spanEnd++;
                                waitingLowSurrogate = true;
                            }
                        }
                    }
                    spanEnd = -1;
                }
            }

            // If either walk fails, the counts cannot be mapped onto whole code points, so nothing
            // is deleted.
            if (spanStart == -1 || spanEnd == -1) {
                return false;
            }

            editStart = spanStart;
            editEnd = spanEnd;
        } else {
            // For example, cursor 2, left 5 and right 1 in a 4-char text give 0 to 3.
            editStart = Math.max(spanStart - leftCodePointCount, 0);
            editEnd = Math.min(spanEnd + rightCodePointCount, editable.length());
        }

        // A span only partly inside the range is returned too, and the loop below pulls the bounds
        // out to its full extent.
        EmojiSpan[] spans = editable.getSpans(
                editStart,
                editEnd,
                EmojiSpan.class);

        if (spans == null || spans.length <= 0) {
            return false;
        }

        // widen the range so that every touched span is removed as a whole
        for (EmojiSpan span : spans) {
            int spanStartAt = editable.getSpanStart(span);
            int spanEndAt = editable.getSpanEnd(span);
            editStart = Math.min(spanStartAt, editStart);
            editEnd = Math.max(spanEndAt, editEnd);
        }

        spanStart = Math.max(editStart, 0);
        spanEnd = Math.min(editEnd, editable.length());

        // The batch edit makes the input method see one change; ic is used only on this path,
        // after spans were found, so it must be non-null then.
        ic.beginBatchEdit();
        editable.delete(spanStart, spanEnd);
        ic.endBatchEdit();

        return true;
    }

    /**
     * Wall-clock milliseconds, so the value can jump if the device clock changes.
     */
    public long now() {
        return System.currentTimeMillis();
    }

    /**
     * The preference must be an EditTextPreference or the cast throws; null or empty text shows
     * the not_set string, and any other text is shown as entered.
     */
    @Override
    public CharSequence provideSummary(Preference preference) {
        EditTextPreference editText = (EditTextPreference) preference;
        if (TextUtils.isEmpty(editText.getText())) {
            return editText.getContext().getString(R.string.not_set);
        }
        return editText.getText();
    }

    /**
     * Only features is required, because getJSONObject throws JSONException when it is missing.
     * Other keys fall back to defaults: a 3600-second cache, 10 uploads per minute, backoff base
     * 1.2, a 60-second step and 8 custom exception events.
     */
    @Override
    public SettingsData parseSettingsJson(TimeProvider timeProvider, JSONObject json) throws JSONException {
        json.optInt("settings_version", 0);
        int cacheDuration = json.optInt("cache_duration", 3600);
        double uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double backoffBase = json.optDouble("on_demand_backoff_base", 1.2d);
        int backoffStepSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60);
        SessionSettings sessionSettings = null;
        // A missing session object gives the same default of 8 as a session object without the
        // key.
        if (json.has("session")) {
            String str = "max_custom_exception_events";
            int maxEvents = json.getJSONObject("session").optInt(str, 8);
            sessionSettings = new SessionSettings(maxEvents);
        } else {
            String str = "max_custom_exception_events";
            int maxEvents = new JSONObject().optInt(str, 8);
            sessionSettings = new SessionSettings(maxEvents);
        }
        JSONObject features = json.getJSONObject("features");
        boolean collectReports = features.optBoolean("collect_reports", true);
        boolean collectAnrs = features.optBoolean("collect_anrs", false);
        boolean collectBuildIds = features.optBoolean("collect_build_ids", false);
        FeatureFlagSettings featureFlags = new FeatureFlagSettings(collectReports, collectAnrs, collectBuildIds);
        // expires_at is used as given; otherwise expiry is now plus the cache duration in
        // milliseconds, computed in long so it cannot overflow int. Example: 3600 at time T gives
        // T + 3,600,000.
        long expiresAt = json.has("expires_at") ? json.optLong("expires_at") : cacheDuration * 1000L + timeProvider.getCurrentTimeMillis();
        return new SettingsData(expiresAt, sessionSettings, featureFlags, uploadRate, backoffBase, backoffStepSeconds);
    }

    /**
     * Parameter indices 1 to 14 must follow the statement's column order.
     */
    public void bind(SQLiteStatement statement, Object entity) {
        // The entity must be a CalendarNote. UUIDs are stored as byte blobs, enums by constant
        // name, booleans as 1 or 0, and the date and flag list as Gson JSON, so renaming an enum
        // constant or a serialized field changes what is written.
        CalendarNote note = (CalendarNote) entity;
        statement.bindBlob(1, UUIDUtil.convertUUIDToByte(note.getId())); // Note ID
        statement.bindText(2, note.getTitle());
        statement.bindText(3, note.getNoteText());
        statement.bindLong(4, note.getColorNumber());
        statement.bindText(5, note.getPriority().name());
        statement.bindText(6, note.getStatus().name());
        statement.bindLong(7, note.getProgressLevel());
        statement.bindText(8, new Gson().toJson(note.getCalendarDate()));
        statement.bindLong(9, note.isTimeEnabled() ? 1L : 0L);
        statement.bindLong(10, note.isRecurring() ? 1L : 0L);
        statement.bindBlob(11, UUIDUtil.convertUUIDToByte(note.getRecurringId()));
        statement.bindText(12, note.getType().name());
        statement.bindText(13, note.getTextCursorPosition().name());
        statement.bindText(14, new Gson().toJson(note.getFlagList()));
    }

    /**
     * Returns a new list in registrar order. Each component with a non-null name is replaced by
     * withFactory's result, using a NamedComponentFactory built from the name and the original
     * component; unnamed components pass through unchanged.
     */
    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (Component component : componentRegistrar.getComponents()) {
            final String name = component.getName();
            if (name != null) {
                NamedComponentFactory factory = new NamedComponentFactory(3, name, component);
                component = component.withFactory(factory);
            }
            arrayList.add(component);
        }
        return arrayList;
    }

    /**
     * A repeat is found when a frame last seen at index p appears again at i and the i - p frames
     * from p match those from i. A matched cycle is copied if under the limit, then skipped as a
     * whole.
     */
    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace) {
        // Only the frame at the loop index is recorded, so frames inside a skipped cycle keep
        // their older indices.
        HashMap<StackTraceElement, Integer> lastIndex = new HashMap<>();
        StackTraceElement[] trimmed = new StackTraceElement[stackTrace.length];
        int count = 0;
        // Counts copies of the current cycle, including the first, and resets to 1 whenever a
        // frame is kept on its own.
        int repeats = 1;
        int next;
        for (int i = 0; i < stackTrace.length; i = next + 1) {
            StackTraceElement element = stackTrace[i];
            Integer previous = lastIndex.get(element);
            matched:
            {
                if (previous != null) {
                    int previousIndex = previous;
                    int cycleLength = i - previousIndex;
                    // A cycle that would run past the end of the trace cannot match, so the frame
                    // is kept on its own.
                    if (i + cycleLength <= stackTrace.length) {
                        int k = 0;
                        while (true) {
                            if (k >= cycleLength) {
                                // the frames since the previous occurrence repeat here;
                                // keep at most ten copies of the cycle
                                if (repeats < 10) {
                                    System.arraycopy(stackTrace, i, trimmed, count, cycleLength);
                                    count += cycleLength;
                                    repeats++;
                                }
                                // Past the limit the cycle is dropped but still skipped. Example:
                                // A B A B A B C keeps all seven frames, because the matches at 2
                                // and 4 each copy two frames while repeats stays below 10.
                                next = i + cycleLength - 1;
                                break matched;
                            }
                            if (!stackTrace[previousIndex + k].equals(stackTrace[i + k])) {
                                break;
                            }
                            k++;
                        }
                    }
                }
                // Not a repeat, or only a partial match: keep the frame and restart cycle
                // counting.
                trimmed[count] = stackTrace[i];
                count++;
                repeats = 1;
                next = i;
            }
            lastIndex.put(element, i);
        }
        StackTraceElement[] result = new StackTraceElement[count];
        System.arraycopy(trimmed, 0, result, 0, count);
        // Returns the original array when nothing was dropped, and a new, shorter one otherwise.
        return count < stackTrace.length ? result : stackTrace;
    }

    public void onScrollProgress(int deviceId, int source, int axis, int delta) {
        // intentionally empty
    }

    public void onScrollLimit(int deviceId, int source, int axis, boolean isStart) {
        // intentionally empty
    }

    /**
     * Kinds 0 and 1 read a long and cast it to int, keeping only the low 32 bits; kinds 2 to 8 and
     * the default branch return a Boolean.
     */
    public Object zza() {
        switch (kind) {
            case 0:
                {
                    List list = MeasurementFlags.entries;
                    ((K2_2) I2.q.get()).getClass();
                    return (int) ((long) K2_2.B.b());
                }
            case 1:
                {
                    List list = MeasurementFlags.entries;
                    ((K2_2) I2.q.get()).getClass();
                    return (int) ((long) K2_2.i0.b());
                }
            case 2:
                {
                    List list = MeasurementFlags.entries;
                    ((S3_2) (R3_2) Q3_2.q.p.get()).getClass();
                    return (Boolean) S3_2.a.b();
                }
            case 3:
                {
                    List list = MeasurementFlags.entries;
                    ((Z2_2) (Y2_2) X2_2.q.p.get()).getClass();
                    return (Boolean) Z2_2.a.b();
                }
            case 4:
                {
                    List list = MeasurementFlags.entries;
                    ((M3_2) (L3_2) K3_2.q.p.get()).getClass();
                    return (Boolean) M3_2.a.b();
                }
            case 5:
                {
                    List list = MeasurementFlags.entries;
                    ((x3_2) v3_2.q.get()).getClass();
                    return (Boolean) x3_2.a.b();
                }
            case 6:
                {
                    List list = MeasurementFlags.entries;
                    ((x3_2) v3_2.q.get()).getClass();
                    return (Boolean) x3_2.b.b();
                }
            case 7:
                {
                    List list = MeasurementFlags.entries;
                    ((T2) (S2_2) R2_2.q.p.get()).getClass();
                    return (Boolean) T2.a.b();
                }
            case 8:
                {
                    List list = MeasurementFlags.entries;
                    ((A3_2) (z3_2) y3_2.q.p.get()).getClass();
                    return (Boolean) A3_2.a.b();
                }
            default:
                {
                    ((l3_2) (k3_2) j3_2.q.p.get()).getClass();
                    boolean ol = (Boolean) l3_2.a.b();
                    return ol;
                }
        }
    }
}
