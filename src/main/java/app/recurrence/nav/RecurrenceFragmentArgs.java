/*
 * Holds the two navigation arguments of the recurrence screen: the Recurrence being edited and the
 * UUID of its calendar note. It rebuilds them from an argument Bundle. fromBundle requires both
 * keys, rejects null values and checks that each type can be stored in a Bundle before reading it.
 * equals, hashCode and toString are based on the values of both fields.
 */
package app.recurrence.nav;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.UUID;

import net.selrario.weeklycalendar_notes.model.Recurrence;

public final class RecurrenceFragmentArgs implements NavArgs {
    public final UUID calendarNoteId;
    public final Recurrence recurrence;

    public RecurrenceFragmentArgs(Recurrence recurrence, UUID calendarNoteId) {
        this.recurrence = recurrence;
        this.calendarNoteId = calendarNoteId;
    }

    public static final RecurrenceFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting the class loader lets the Bundle unparcel the app's own Recurrence class.
        bundle.setClassLoader(RecurrenceFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("recurrence")) {
            throw new IllegalArgumentException("Required argument \"recurrence\" is missing and does not have an android:defaultValue");
        }
        // The check looks at the class, not the stored value. If the type cannot be held in a
        // Bundle, UnsupportedOperationException is thrown before any read.
        if (Parcelable.class.isAssignableFrom(Recurrence.class) || Serializable.class.isAssignableFrom(Recurrence.class)) {
            // get returns any stored type, so a value of another class makes this cast throw
            // ClassCastException.
            Recurrence recurrence = (Recurrence) bundle.get("recurrence");
            if (recurrence == null) {
                throw new IllegalArgumentException("Argument \"recurrence\" is marked as non-null but was passed a null value.");
            }
            // The checks run in order, so every problem with recurrence is reported before
            // anything about calendarNoteId.
            if (!bundle.containsKey("calendarNoteId")) {
                throw new IllegalArgumentException("Required argument \"calendarNoteId\" is missing and does not have an android:defaultValue");
            }
            if (Parcelable.class.isAssignableFrom(UUID.class) || Serializable.class.isAssignableFrom(UUID.class)) {
                UUID uuid = (UUID) bundle.get("calendarNoteId");
                if (uuid != null) {
                    return new RecurrenceFragmentArgs(recurrence, uuid);
                }
                throw new IllegalArgumentException("Argument \"calendarNoteId\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(UUID.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new UnsupportedOperationException(Recurrence.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecurrenceFragmentArgs)) {
            return false;
        }
        RecurrenceFragmentArgs recurrenceFragmentArgs = (RecurrenceFragmentArgs) obj;
        // areEqual tolerates null fields, so two instances built with the same nulls compare
        // equal.
        return Intrinsics.areEqual(this.recurrence, recurrenceFragmentArgs.recurrence) && Intrinsics.areEqual(this.calendarNoteId, recurrenceFragmentArgs.calendarNoteId);
    }

    @Override
    public final int hashCode() {
        // Computes recurrence.hashCode() * 31 + calendarNoteId.hashCode(), which agrees with
        // equals. It throws if either field is null.
        return this.calendarNoteId.hashCode() + (this.recurrence.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "RecurrenceFragmentArgs(recurrence=" + this.recurrence + ", calendarNoteId=" + this.calendarNoteId + ")";
    }
}
