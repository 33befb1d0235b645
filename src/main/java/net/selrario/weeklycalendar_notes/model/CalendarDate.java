/*
 * Immutable value holding a year, month, day, hour and minute, which Gson stores under keys named
 * after the fields and Android passes between components through a Parcel. The no-argument
 * constructor fills it from the current time, and withMonth makes a copy with one field replaced
 * instead of changing an instance. Equality, hashing and parceling each cover all five fields in
 * the same order, so a value survives a Parcel round trip and still compares equal.
 */
package net.selrario.weeklycalendar_notes.model;

import app.calendar.compat.ParcelCreators;

import app.calendar.DateUtils;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public final class CalendarDate implements Parcelable {
    /**
     * Rebuilds instances from a Parcel; it must read back the five ints in the order writeToParcel
     * writes them.
     */
    public static final Parcelable.Creator<CalendarDate> CREATOR = new ParcelCreators(12);
    /**
     * The explicit JSON key matches today's field name, so renaming the Java field does not change
     * the stored key and saved data still loads.
     */
    @SerializedName("dYear")
    private final int dYear;
    @SerializedName("dMonth")
    private final int dMonth;
    @SerializedName("dDay")
    private final int dDay;
    @SerializedName("dHour")
    private final int dHour;
    @SerializedName("dMin")
    private final int dMin;

    public CalendarDate(int dYear, int dMonth, int dDay, int dHour, int dMin) {
        this.dYear = dYear;
        this.dMonth = dMonth;
        this.dDay = dDay;
        this.dHour = dHour;
        this.dMin = dMin;
    }

    public CalendarDate() {
        // Defaults every field to the current time, all read from one new Date().
        this(new Date());
    }

    private CalendarDate(Date now) {
        this(DateUtils.getYear(now), DateUtils.getMonth(now), DateUtils.getDayOfMonth(now), DateUtils.getHour(now), DateUtils.getMinute(now));
    }

    /**
     * Returns a new instance in which only the month comes from the argument and every other field
     * comes from date. The month is not range-checked, so any int given is stored as is.
     */
    public static CalendarDate withMonth(CalendarDate date, int month) {
        int dYear = date.dYear;
        int dDay = date.dDay;
        int dHour = date.dHour;
        int dMin = date.dMin;
        return new CalendarDate(dYear, month, dDay, dHour, dMin);
    }

    public final int getDDay() {
        return this.dDay;
    }

    public final int getDHour() {
        return this.dHour;
    }

    public final int getDMin() {
        return this.dMin;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final int getDMonth() {
        return this.dMonth;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalendarDate)) {
            return false;
        }
        CalendarDate date = (CalendarDate) other;
        if (this.dYear != date.dYear) {
            return false;
        }
        if (this.dMonth != date.dMonth) {
            return false;
        }
        if (this.dDay != date.dDay) {
            return false;
        }
        if (this.dHour != date.dHour) {
            return false;
        }
        return this.dMin == date.dMin;
    }

    public final int getDYear() {
        return this.dYear;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so the result is
        // ((((year*31+month)*31+day)*31+hour)*31+min). For example, 1,2,3,4,5 gives 33, then 1026,
        // then 31810, then 986115. Large values wrap around silently.
        int result = Integer.hashCode(this.dYear) * 31;
        return (((((((Integer.hashCode(this.dMonth) + result) * 31) + Integer.hashCode(this.dDay)) * 31) + Integer.hashCode(this.dHour)) * 31) + Integer.hashCode(this.dMin));
    }

    @Override
    public final String toString() {
        return "CalendarDate(dYear=" + this.dYear + ", dMonth=" + this.dMonth + ", dDay=" + this.dDay + ", dHour=" + this.dHour + ", dMin=" + this.dMin + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Write order is year, month, day, hour, minute, and the creator depends on this order.
        dest.writeInt(this.dYear);
        dest.writeInt(this.dMonth);
        dest.writeInt(this.dDay);
        dest.writeInt(this.dHour);
        dest.writeInt(this.dMin);
    }
}
