/*
 * Holds the single required navigation argument, a Date stored under the key "listPageDate", and
 * rebuilds it from a Bundle through fromBundle. equals and hashCode depend only on that date, so
 * two instances built from equal dates compare equal.
 */
package app.valtefen.nav;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Date;

public final class NoteListFragmentArgs implements NavArgs {
    public final Date listPageDate;

    public NoteListFragmentArgs(Date listPageDate) {
        this.listPageDate = listPageDate;
    }

    /**
     * Throws rather than falling back to a default: a missing key and a null value both raise
     * IllegalArgumentException. The class loader is set on the bundle before reading so that the
     * stored Date can be unpacked.
     */
    public static NoteListFragmentArgs fromBundle(Bundle bundle) {
        Date date;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(NoteListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("listPageDate")) {
            if (!Parcelable.class.isAssignableFrom(Date.class) && !Serializable.class.isAssignableFrom(Date.class)) {
                throw new UnsupportedOperationException(Date.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            date = (Date) bundle.get("listPageDate");
            if (date == null) {
                throw new IllegalArgumentException("Argument \"listPageDate\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"listPageDate\" is missing and does not have an android:defaultValue");
        }
        return new NoteListFragmentArgs(date);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoteListFragmentArgs)) {
            return false;
        }
        NoteListFragmentArgs noteListFragmentArgs = (NoteListFragmentArgs) obj;
        // Intrinsics.areEqual treats two null dates as equal and otherwise delegates to
        // Date.equals, which compares millisecond times.
        if (!Intrinsics.areEqual(this.listPageDate, noteListFragmentArgs.listPageDate)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.listPageDate.hashCode();
    }

    @Override
    public final String toString() {
        return "NoteListFragmentArgs(listPageDate=" + this.listPageDate + ")";
    }
}
