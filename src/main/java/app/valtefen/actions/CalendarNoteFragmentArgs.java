package app.valtefen.actions;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

import androidx.navigation.NavArgs;

import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.CalendarNoteDetailsPageType;

/**
 * Typed form of the three navigation arguments of the note details screen. fromBundle accepts a
 * bundle only when all three are present and non-null.
 */
public final class CalendarNoteFragmentArgs implements NavArgs {
    public final CalendarNoteDetailsPageType pageType;
    public final UUID calendarNoteId;
    public final Date calendarNoteDate;

    public CalendarNoteFragmentArgs(CalendarNoteDetailsPageType calendarNoteDetailsPageType, UUID calendarNoteId, Date calendarNoteDate) {
        pageType = calendarNoteDetailsPageType;
        this.calendarNoteId = calendarNoteId;
        this.calendarNoteDate = calendarNoteDate;
    }

    /**
     * Checks run in a fixed order: pageType, then calendarNoteId, then calendarNoteDate. Only the
     * first missing key or null value is reported, as IllegalArgumentException.
     */
    public static final CalendarNoteFragmentArgs fromBundle(Bundle bundle) {
        CalendarNoteDetailsPageType calendarNoteDetailsPageType;
        Date date;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the class loader the bundle uses when unparceling its stored values, so the app's
        // own classes resolve.
        bundle.setClassLoader(CalendarNoteFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("pageType")) {
            throw new IllegalArgumentException("Required argument \"pageType\" is missing and does not have an android:defaultValue");
        }
        // Java enums are always Serializable, so this branch is always taken and the exception
        // below is never reached.
        if (Parcelable.class.isAssignableFrom(CalendarNoteDetailsPageType.class) || Serializable.class.isAssignableFrom(CalendarNoteDetailsPageType.class)) {
            calendarNoteDetailsPageType = (CalendarNoteDetailsPageType) bundle.get("pageType");
        } else {
            throw new UnsupportedOperationException(CalendarNoteDetailsPageType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        if (calendarNoteDetailsPageType == null) {
            throw new IllegalArgumentException("Argument \"pageType\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("calendarNoteId")) {
            throw new IllegalArgumentException("Required argument \"calendarNoteId\" is missing and does not have an android:defaultValue");
        }
        // UUID and Date are both Serializable, so both type checks always pass and both
        // UnsupportedOperationException branches are never reached.
        if (Parcelable.class.isAssignableFrom(UUID.class) || Serializable.class.isAssignableFrom(UUID.class)) {
            UUID uid = (UUID) bundle.get("calendarNoteId");
            if (uid == null) {
                throw new IllegalArgumentException("Argument \"calendarNoteId\" is marked as non-null but was passed a null value.");
            }
            if (!bundle.containsKey("calendarNoteDate")) {
                throw new IllegalArgumentException("Required argument \"calendarNoteDate\" is missing and does not have an android:defaultValue");
            }
            if (Parcelable.class.isAssignableFrom(Date.class) || Serializable.class.isAssignableFrom(Date.class)) {
                date = (Date) bundle.get("calendarNoteDate");
            } else {
                throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (date == null) {
                throw new IllegalArgumentException("Argument \"calendarNoteDate\" is marked as non-null but was passed a null value.");
            }
            return new CalendarNoteFragmentArgs(calendarNoteDetailsPageType, uid, date);
        } else {
            throw new UnsupportedOperationException(UUID.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalendarNoteFragmentArgs)) {
            return false;
        }
        CalendarNoteFragmentArgs calendarNoteFragmentArgs = (CalendarNoteFragmentArgs) obj;
        // pageType is compared by identity, which is enough because each enum constant exists
        // once.
        return pageType == calendarNoteFragmentArgs.pageType && Intrinsics.areEqual(calendarNoteId, calendarNoteFragmentArgs.calendarNoteId) && Intrinsics.areEqual(calendarNoteDate, calendarNoteFragmentArgs.calendarNoteDate);
    }

    @Override
    public final int hashCode() {
        // Requires all three fields to be non-null. fromBundle guarantees this, but the public
        // constructor does not check, and a null field here throws NullPointerException.
        return (((pageType.hashCode() * 31) + calendarNoteId.hashCode()) * 31) + calendarNoteDate.hashCode();
    }

    @Override
    public final String toString() {
        return "CalendarNoteFragmentArgs(pageType=" + pageType + ", calendarNoteId=" + calendarNoteId + ", calendarNoteDate=" + calendarNoteDate + ")";
    }
}
