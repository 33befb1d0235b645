/*
 * Holds the single required navigation argument, a non-null Date, for the time dialog. fromBundle
 * builds an instance from a Bundle and rejects a missing or null "date" entry. Equality, hash code
 * and string form all derive from that one date.
 */
package app.dialogs;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Date;

public final class TimeDialogFragmentArgs implements androidx.navigation.NavArgs {
    public final Date date;

    public TimeDialogFragmentArgs(Date date) {
        this.date = date;
    }

    public static final TimeDialogFragmentArgs fromBundle(Bundle bundle) {
        // Sets the class loader so the Date stored in the Bundle can be unmarshalled with the
        // app's classes.
        bundle.setClassLoader(TimeDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("date")) {
            if (!Parcelable.class.isAssignableFrom(Date.class) && !Serializable.class.isAssignableFrom(Date.class)) {
                throw new UnsupportedOperationException(Date.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            Date date = (Date) bundle.get("date");
            // A key that is present with a null value is rejected here, with a different message
            // from the missing-key case below.
            if (date != null) {
                return new TimeDialogFragmentArgs(date);
            }
            throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeDialogFragmentArgs)) {
            return false;
        }
        // areEqual compares null-safely, so two instances built directly with null dates are still
        // equal.
        if (!Intrinsics.areEqual(this.date, ((TimeDialogFragmentArgs) obj).date)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Matches equals by delegating to the date; throws NullPointerException if the constructor
        // was given null.
        return this.date.hashCode();
    }

    @Override
    public final String toString() {
        return "TimeDialogFragmentArgs(date=" + this.date + ')';
    }
}
