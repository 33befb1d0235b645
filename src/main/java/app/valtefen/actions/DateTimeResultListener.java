/*
 * Handles fragment results from the date and time pickers of a note screen: index 0 takes the date
 * result and any other index the time result. Each branch reads a formatted string from the result
 * bundle, parses it in the default locale and time zone, falls back to the current moment when the
 * key is missing, and then pushes an update function into the fragment's view model. On a new-note
 * page it also calls onNewNoteEdited after the update.
 */
package app.valtefen.actions;

import android.os.BaseBundle;
import android.os.Bundle;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.recurrence.CalendarNoteDateUtils;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;


import kotlin.Unit;

import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.CalendarNoteDetailsPageType;
import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.CalendarNoteFragment;

public final class DateTimeResultListener implements Function2<Object, Object, Unit> {
    public final CalendarNoteFragment fragment;
    public final int index;

    public DateTimeResultListener(CalendarNoteFragment calendarNoteFragment, int index) {
        this.index = index;
        this.fragment = calendarNoteFragment;
    }

    @Override
    public final Unit invoke(Object key, Object value) {
        try {
            Unit unit = Unit.INSTANCE;
            switch (this.index) {
                case 0:
                    String requestKey = (String) key;
                    BaseBundle bundle = (Bundle) value;
                    // The request key is only null-checked; which picker answered is decided by
                    // index, not by the key.
                    Intrinsics.checkNotNullParameter(requestKey, "<unused var>");
                    Intrinsics.checkNotNullParameter(bundle, "bundle");
                    String dateText = bundle.getString("bundle_key_result_calendar_note_date");
                    Date date = null;
                    if (dateText != null) {
                        // The pattern has no time fields, so the parsed Date is midnight at the
                        // start of that day in the default time zone.
                        DateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
                        format.setTimeZone(TimeZone.getDefault());
                        // parse throws ParseException on text that does not match and never
                        // returns null; the catch below rethrows it, so malformed text aborts the
                        // update instead of falling back to now.
                        date = format.parse(dateText);
                    }
                    // This can be null only when the bundle lacked the key.
                    if (date == null) {
                        date = new Date();
                    }
                    CalendarNoteFragment calendarNoteFragment = this.fragment;
                    // The note's current date is read before the update and passed to the
                    // transition function together with the picked date.
                    Date noteDate = CalendarNoteDateUtils.toDate(calendarNoteFragment.getViewModel().currentNote());
                    calendarNoteFragment.getViewModel().updateNote(new CalendarNoteTransitionFunction(0, date, noteDate));
                    if (calendarNoteFragment.getArgs().pageType == CalendarNoteDetailsPageType.NEW_NOTE) {
                        CalendarNoteFragment.onNewNoteEdited(calendarNoteFragment);
                    }
                    break;
                default:
                    String requestKey2 = (String) key;
                    BaseBundle bundle2 = (Bundle) value;
                    Intrinsics.checkNotNullParameter(requestKey2, "<unused var>");
                    Intrinsics.checkNotNullParameter(bundle2, "bundle");
                    String timeText = bundle2.getString("bundle_key_result_calendar_note_time");
                    Date date2 = null;
                    if (timeText != null) {
                        // This pattern carries hour and minutes as well as the day, so the result
                        // is a full moment; it goes to NoteMapper without the note's current date.
                        DateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
                        format.setTimeZone(TimeZone.getDefault());
                        date2 = format.parse(timeText);
                    }
                    if (date2 == null) {
                        date2 = new Date();
                    }
                    CalendarNoteFragment calendarNoteFragment2 = this.fragment;
                    calendarNoteFragment2.getViewModel().updateNote(new NoteMapper(6, date2));
                    if (calendarNoteFragment2.getArgs().pageType == CalendarNoteDetailsPageType.NEW_NOTE) {
                        CalendarNoteFragment.onNewNoteEdited(calendarNoteFragment2);
                    }
                    break;
            }
            return unit;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception (such as a parse failure) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
