/*
 * Holds the date dialog's two required arguments, the dialog type and a Date, and rebuilds them
 * from a navigation Bundle. fromBundle throws IllegalArgumentException when either key is missing
 * or null, and UnsupportedOperationException if a type is neither Parcelable nor Serializable.
 * Enum types and java.util.Date are Serializable, so those checks pass. equals, hashCode and
 * toString treat both fields together as the value.
 */
package app.dialogs;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Date;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import net.selrario.weeklycalendar_notes.ui.dialogs.DateDialogType;

public final class DateDialogFragmentArgs implements NavArgs {
    public final DateDialogType dateDialogType;
    public final Date date;

    public DateDialogFragmentArgs(DateDialogType dateDialogType, Date date) {
        this.dateDialogType = dateDialogType;
        this.date = date;
    }

    public static final DateDialogFragmentArgs fromBundle(Bundle bundle) {
        // Setting the class loader first lets the Bundle unparcel the app's DateDialogType value.
        bundle.setClassLoader(DateDialogFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("dateDialogType")) {
            throw new IllegalArgumentException("Required argument \"dateDialogType\" is missing and does not have an android:defaultValue");
        }

        if (!Parcelable.class.isAssignableFrom(DateDialogType.class)
                && !Serializable.class.isAssignableFrom(DateDialogType.class)) {
            throw new UnsupportedOperationException(DateDialogType.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // The enum is read with an untyped get and a cast. A value of another type under this key
        // throws ClassCastException.
        DateDialogType dateDialogType = (DateDialogType) bundle.get("dateDialogType");

        if (dateDialogType == null) {
            throw new IllegalArgumentException("Argument \"dateDialogType\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("date")) {
            throw new IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue");
        }

        if (!Parcelable.class.isAssignableFrom(Date.class) && !Serializable.class.isAssignableFrom(Date.class)) {
            throw new UnsupportedOperationException(Date.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // The same get-and-cast pattern applies to Date, which is stored as a Serializable.
        Date date = (Date) bundle.get("date");

        if (date == null) {
            throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
        }
        return new DateDialogFragmentArgs(dateDialogType, date);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DateDialogFragmentArgs)) {
            return false;
        }
        DateDialogFragmentArgs other = (DateDialogFragmentArgs) o;
        // The enum is compared by identity, and the Date with equals, which compares the
        // millisecond times.
        if (dateDialogType != other.dateDialogType) {
            return false;
        }
        if (!Intrinsics.areEqual(date, other.date)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With a type hash h and a date hash d, the result is 31*h + d, using the same two fields
        // as equals.
        int result = dateDialogType.hashCode() * 31;
        return date.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "DateDialogFragmentArgs(dateDialogType=" + dateDialogType + ", date=" + date + ")";
    }
}
