package net.selrario.weeklycalendar_notes.ui.calendar;

import app.calendar.compat.ParcelCreators;

import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import app.calendar.handlers.PageScales;

import net.selrario.weeklycalendar_notes.AppPreferences;

import java.util.List;

/**
 * Calendar display settings; the no-argument constructor reads all four from the app preferences.
 * equals and hashCode cover every field, so configs read from unchanged preferences compare equal.
 */
public final class CalendarConfig implements Parcelable {
    public final FirstDayOfWeek firstDayOfWeek;
    public final FirstWeekOfYear firstWeekOfYear;
    public final float fontSizeModifier;
    public final boolean flexibleCellHeights;
    // The shared creator class picks the type to build from this index
    public static final Parcelable.Creator<CalendarConfig> CREATOR = new ParcelCreators(15);

    private static SharedPreferences requirePreferences() {
        return AppPreferences.preferences;
    }

    public CalendarConfig(FirstDayOfWeek firstDayOfWeek, FirstWeekOfYear firstWeekOfYear, float fontSizeModifier, boolean flexibleCellHeights) {
        this.firstDayOfWeek = firstDayOfWeek;
        this.firstWeekOfYear = firstWeekOfYear;
        this.fontSizeModifier = fontSizeModifier;
        this.flexibleCellHeights = flexibleCellHeights;
    }

    public CalendarConfig() {
        this(readFirstDayOfWeek(), readFirstWeekOfYear(), readFontSizeModifier(), readFlexibleCellHeights());
    }

    private static FirstDayOfWeek readFirstDayOfWeek() {
        FirstDayOfWeek[] values = FirstDayOfWeek.values();
        // The value is stored as a numeric string and used as an index into values(), so enum
        // order must match the stored numbers. A non-numeric string throws NumberFormatException;
        // an index past the end throws ArrayIndexOutOfBoundsException.
        String storedIndex = requirePreferences().getString("calendar_first_day_of_the_week", "0");
        return values[storedIndex != null ? Integer.parseInt(storedIndex) : 0];
    }

    private static FirstWeekOfYear readFirstWeekOfYear() {
        FirstWeekOfYear[] values = FirstWeekOfYear.values();
        String storedIndex = requirePreferences().getString("calendar_first_week_of_the_year", "0");
        return values[storedIndex != null ? Integer.parseInt(storedIndex) : 0];
    }

    private static float readFontSizeModifier() {
        List<Float> scales = PageScales.getScales();
        // "1" is an index into the scale list, not a factor: the default picks scales.get(1), the
        // second entry.
        String storedIndex = requirePreferences().getString("calendar_font_size_modifier", "1");
        return scales.get(storedIndex != null ? Integer.parseInt(storedIndex) : 1).floatValue();
    }

    private static boolean readFlexibleCellHeights() {
        return requirePreferences().getBoolean("calendar_flexible_cell_height", false);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CalendarConfig)) {
                return false;
            }
            CalendarConfig calendarConfig = (CalendarConfig) obj;
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, in line
            // with Float.hashCode.
            if (this.firstDayOfWeek != calendarConfig.firstDayOfWeek || this.firstWeekOfYear != calendarConfig.firstWeekOfYear || Float.compare(this.fontSizeModifier, calendarConfig.fontSizeModifier) != 0 || this.flexibleCellHeights != calendarConfig.flexibleCellHeights) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are combined in declaration order with multiplier 31; this must compare the same
        // fields as equals.
        return Boolean.hashCode(this.flexibleCellHeights) + ((Float.hashCode(this.fontSizeModifier) + ((this.firstWeekOfYear.hashCode() + (this.firstDayOfWeek.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "CalendarConfig(firstDayOfWeek=" + this.firstDayOfWeek + ", firstWeekOfYear=" + this.firstWeekOfYear + ", fontSizeModifier=" + this.fontSizeModifier + ", flexibleCellHeights=" + this.flexibleCellHeights + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // Enums are written by name, not ordinal. Whatever reads the parcel must read in this
        // order: day, week, font size, then the flag as int 1 or 0.
        dest.writeString(this.firstDayOfWeek.name());
        dest.writeString(this.firstWeekOfYear.name());
        dest.writeFloat(this.fontSizeModifier);
        dest.writeInt(this.flexibleCellHeights ? 1 : 0);
    }
}
