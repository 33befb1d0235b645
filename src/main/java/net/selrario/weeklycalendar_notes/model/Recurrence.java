/*
 * Immutable description of a repeating schedule: a pattern, start and end dates, an occurrence
 * count with an end type, an interval, seven weekday flags and three monthly settings, all tied to
 * one UUID. The constructor rejects null for every reference field. copy derives a variant under a
 * bit mask while keeping the UUID. equals and hashCode cover all seventeen fields, and
 * writeToParcel writes them in declaration order so the creator can read them back. Instances
 * change only by building new ones.
 */
package net.selrario.weeklycalendar_notes.model;

import app.calendar.compat.ParcelCreators;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.UUID;

public final class Recurrence implements Parcelable {
    /**
     * Rebuilds instances from a Parcel; it must read the values in the exact order and encoding
     * used by writeToParcel.
     */
    public static final Parcelable.Creator<Recurrence> CREATOR = new ParcelCreators(14);
    /**
     * Identity of the schedule, and copy always carries it over unchanged.
     */
    public final UUID recurrenceId;
    public final RecurrencePattern pattern;
    public final Date startDate;
    public final Date endDate;
    /**
     * Stored as given, with no check against zero or negative values here.
     */
    public final int occurrences;
    public final RecurrenceEndType endType;
    /**
     * Also unchecked, so a zero or negative interval is accepted.
     */
    public final int interval;
    /**
     * One flag per weekday, each stored, compared, hashed and parceled separately.
     */
    public final boolean weeklyMON;
    public final boolean weeklyTUE;
    public final boolean weeklyWED;
    public final boolean weeklyTHU;
    public final boolean weeklyFRI;
    public final boolean weeklySAT;
    public final boolean weeklySUN;
    public final MonthlyPattern monthlyPattern;
    public final MonthlyDays monthlyDays;
    public final MonthlyWeekends monthlyWeekends;

    /**
     * Only reference parameters are null-checked, and a null one throws at once. The ints and
     * booleans are not validated, and neither is the order of startDate and endDate.
     */
    public Recurrence(UUID id, RecurrencePattern pattern, Date startDate, Date endDate, int occurrences, RecurrenceEndType endType, int interval, boolean weeklyMON, boolean weeklyTUE, boolean weeklyWED, boolean weeklyTHU, boolean weeklyFRI, boolean weeklySAT, boolean weeklySUN, MonthlyPattern monthlyPattern, MonthlyDays monthlyDays, MonthlyWeekends monthlyWeekends) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        Intrinsics.checkNotNullParameter(endType, "endType");
        Intrinsics.checkNotNullParameter(monthlyPattern, "monthlyPattern");
        Intrinsics.checkNotNullParameter(monthlyDays, "monthlyDays");
        Intrinsics.checkNotNullParameter(monthlyWeekends, "monthlyWeekends");
        this.recurrenceId = id;
        this.pattern = pattern;
        this.startDate = startDate;
        this.endDate = endDate;
        this.occurrences = occurrences;
        this.endType = endType;
        this.interval = interval;
        this.weeklyMON = weeklyMON;
        this.weeklyTUE = weeklyTUE;
        this.weeklyWED = weeklyWED;
        this.weeklyTHU = weeklyTHU;
        this.weeklyFRI = weeklyFRI;
        this.weeklySAT = weeklySAT;
        this.weeklySUN = weeklySUN;
        this.monthlyPattern = monthlyPattern;
        this.monthlyDays = monthlyDays;
        this.monthlyWeekends = monthlyWeekends;
    }

    // Copies the recurrence; every set bit in mask keeps the current value of the matching field
    public static Recurrence copy(Recurrence recurrence, RecurrencePattern pattern, Date startDate, Date endDate, int occurrences, RecurrenceEndType endType, int interval, boolean weeklyMON, boolean weeklyTUE, boolean weeklyWED, boolean weeklyTHU, boolean weeklyFRI, boolean weeklySAT, boolean weeklySUN, MonthlyPattern monthlyPattern, MonthlyDays monthlyDays, MonthlyWeekends monthlyWeekends, int mask) {
        // The id never depends on the mask, and bit 1 is never tested. Bits 0x2 through 0x10000
        // map to the remaining fields in declaration order. For example, mask 6 (0x2|0x4) keeps
        // the current pattern and start date and takes everything else from the arguments.
        UUID id = recurrence.recurrenceId;
        RecurrencePattern newPattern = (mask & 2) != 0 ? recurrence.pattern : pattern;
        Date newStartDate = (mask & 4) != 0 ? recurrence.startDate : startDate;
        Date newEndDate = (mask & 8) != 0 ? recurrence.endDate : endDate;
        int newOccurrences = (mask & 0x10) != 0 ? recurrence.occurrences : occurrences;
        RecurrenceEndType newEndType = (mask & 0x20) != 0 ? recurrence.endType : endType;
        int newInterval = (mask & 0x40) != 0 ? recurrence.interval : interval;
        boolean newWeeklyMON = (mask & 0x80) != 0 ? recurrence.weeklyMON : weeklyMON;
        boolean newWeeklyTUE = (mask & 0x100) != 0 ? recurrence.weeklyTUE : weeklyTUE;
        boolean newWeeklyWED = (mask & 0x200) != 0 ? recurrence.weeklyWED : weeklyWED;
        boolean newWeeklyTHU = (mask & 0x400) != 0 ? recurrence.weeklyTHU : weeklyTHU;
        boolean newWeeklyFRI = (mask & 0x800) != 0 ? recurrence.weeklyFRI : weeklyFRI;
        boolean newWeeklySAT = (mask & 0x1000) != 0 ? recurrence.weeklySAT : weeklySAT;
        boolean newWeeklySUN = (mask & 0x2000) != 0 ? recurrence.weeklySUN : weeklySUN;
        MonthlyPattern newMonthlyPattern = (mask & 0x4000) != 0 ? recurrence.monthlyPattern : monthlyPattern;
        MonthlyDays newMonthlyDays = (mask & 0x8000) != 0 ? recurrence.monthlyDays : monthlyDays;
        MonthlyWeekends newMonthlyWeekends = (mask & 0x10000) != 0 ? recurrence.monthlyWeekends : monthlyWeekends;
        recurrence.getClass();
        // The checks run on the chosen values, so a null argument is allowed when its mask bit
        // makes the stored value win, and it throws only when it would end up in the result.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(newPattern, "pattern");
        Intrinsics.checkNotNullParameter(newStartDate, "startDate");
        Intrinsics.checkNotNullParameter(newEndDate, "endDate");
        Intrinsics.checkNotNullParameter(newEndType, "endType");
        Intrinsics.checkNotNullParameter(newMonthlyPattern, "monthlyPattern");
        Intrinsics.checkNotNullParameter(newMonthlyDays, "monthlyDays");
        Intrinsics.checkNotNullParameter(newMonthlyWeekends, "monthlyWeekends");
        // The chosen Date objects are passed by reference, so the original and the copy hold the
        // same Date instances.
        return new Recurrence(id, newPattern, newStartDate, newEndDate, newOccurrences, newEndType, newInterval, newWeeklyMON, newWeeklyTUE, newWeeklyWED, newWeeklyTHU, newWeeklyFRI, newWeeklySAT, newWeeklySUN, newMonthlyPattern, newMonthlyDays, newMonthlyWeekends);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Recurrence)) {
            return false;
        }
        Recurrence recurrence = (Recurrence) other;
        if (!Intrinsics.areEqual(this.recurrenceId, recurrence.recurrenceId)) {
            return false;
        }
        if (this.pattern != recurrence.pattern) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startDate, recurrence.startDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endDate, recurrence.endDate)) {
            return false;
        }
        if (this.occurrences != recurrence.occurrences) {
            return false;
        }
        if (this.endType != recurrence.endType) {
            return false;
        }
        if (this.interval != recurrence.interval) {
            return false;
        }
        if (this.weeklyMON != recurrence.weeklyMON) {
            return false;
        }
        if (this.weeklyTUE != recurrence.weeklyTUE) {
            return false;
        }
        if (this.weeklyWED != recurrence.weeklyWED) {
            return false;
        }
        if (this.weeklyTHU != recurrence.weeklyTHU) {
            return false;
        }
        if (this.weeklyFRI != recurrence.weeklyFRI) {
            return false;
        }
        if (this.weeklySAT != recurrence.weeklySAT) {
            return false;
        }
        if (this.weeklySUN != recurrence.weeklySUN) {
            return false;
        }
        if (this.monthlyPattern != recurrence.monthlyPattern) {
            return false;
        }
        if (this.monthlyDays != recurrence.monthlyDays) {
            return false;
        }
        return this.monthlyWeekends == recurrence.monthlyWeekends;
    }

    @Override
    public final int hashCode() {
        // Folds all seventeen fields with factor 31, in declaration order. Boolean.hashCode gives
        // 1231 for true and 1237 for false. Flipping only weeklySUN from false to true therefore
        // shifts the sum by -6*31^3 = -178746, because three more multiplications by 31 follow its
        // term.
        int result = this.recurrenceId.hashCode() * 31;
        result = (this.pattern.hashCode() + result) * 31;
        result = (this.startDate.hashCode() + result) * 31;
        result = (this.endDate.hashCode() + result) * 31;
        result = (Integer.hashCode(this.occurrences) + result) * 31;
        result = (this.endType.hashCode() + result) * 31;
        result = (Integer.hashCode(this.interval) + result) * 31;
        result = (Boolean.hashCode(this.weeklyMON) + result) * 31;
        result = (Boolean.hashCode(this.weeklyTUE) + result) * 31;
        result = (Boolean.hashCode(this.weeklyWED) + result) * 31;
        result = (Boolean.hashCode(this.weeklyTHU) + result) * 31;
        result = (Boolean.hashCode(this.weeklyFRI) + result) * 31;
        result = (Boolean.hashCode(this.weeklySAT) + result) * 31;
        result = (Boolean.hashCode(this.weeklySUN) + result) * 31;
        result = (this.monthlyPattern.hashCode() + result) * 31;
        result = (this.monthlyDays.hashCode() + result) * 31;
        return this.monthlyWeekends.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The label reads "id=" even though the field is recurrenceId.
        return "Recurrence(id=" + this.recurrenceId + ", pattern=" + this.pattern + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", occurrences=" + this.occurrences + ", endType=" + this.endType + ", interval=" + this.interval + ", weeklyMON=" + this.weeklyMON + ", weeklyTUE=" + this.weeklyTUE + ", weeklyWED=" + this.weeklyWED + ", weeklyTHU=" + this.weeklyTHU + ", weeklyFRI=" + this.weeklyFRI + ", weeklySAT=" + this.weeklySAT + ", weeklySUN=" + this.weeklySUN + ", monthlyPattern=" + this.monthlyPattern + ", monthlyDays=" + this.monthlyDays + ", monthlyWeekends=" + this.monthlyWeekends + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // UUID and Dates go through Java serialization. Enums are written as their constant names,
        // so the reader has to map names back, and renaming a constant changes what gets written.
        // Booleans become 1 or 0 ints.
        dest.writeSerializable(this.recurrenceId);
        dest.writeString(this.pattern.name());
        dest.writeSerializable(this.startDate);
        dest.writeSerializable(this.endDate);
        dest.writeInt(this.occurrences);
        dest.writeString(this.endType.name());
        dest.writeInt(this.interval);
        dest.writeInt(this.weeklyMON ? 1 : 0);
        dest.writeInt(this.weeklyTUE ? 1 : 0);
        dest.writeInt(this.weeklyWED ? 1 : 0);
        dest.writeInt(this.weeklyTHU ? 1 : 0);
        dest.writeInt(this.weeklyFRI ? 1 : 0);
        dest.writeInt(this.weeklySAT ? 1 : 0);
        dest.writeInt(this.weeklySUN ? 1 : 0);
        dest.writeString(this.monthlyPattern.name());
        dest.writeString(this.monthlyDays.name());
        dest.writeString(this.monthlyWeekends.name());
    }
}
