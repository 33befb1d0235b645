package app.valtefen.actions;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

import androidx.navigation.NavArgs;

import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.ValteFenDetailsPageType;

/**
 * Typed form of the three navigation arguments of the note details screen. fromBundle accepts a
 * bundle only when all three are present and non-null.
 */
public final class ValteFenFragmentArgs implements NavArgs {
    public final ValteFenDetailsPageType pageType;
    public final UUID valteFenId;
    public final Date valteFenDate;

    public ValteFenFragmentArgs(ValteFenDetailsPageType valteFenDetailsPageType, UUID valteFenId, Date valteFenDate) {
        pageType = valteFenDetailsPageType;
        this.valteFenId = valteFenId;
        this.valteFenDate = valteFenDate;
    }

    /**
     * Checks run in a fixed order: pageType, then valteFenId, then valteFenDate. Only the
     * first missing key or null value is reported, as IllegalArgumentException.
     */
    public static final ValteFenFragmentArgs fromBundle(Bundle bundle) {
        ValteFenDetailsPageType valteFenDetailsPageType;
        Date date;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the class loader the bundle uses when unparceling its stored values, so the app's
        // own classes resolve.
        bundle.setClassLoader(ValteFenFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("pageType")) {
            throw new IllegalArgumentException("Required argument \"pageType\" is missing and does not have an android:defaultValue");
        }
        // Java enums are always Serializable, so this branch is always taken and the exception
        // below is never reached.
        if (Parcelable.class.isAssignableFrom(ValteFenDetailsPageType.class) || Serializable.class.isAssignableFrom(ValteFenDetailsPageType.class)) {
            valteFenDetailsPageType = (ValteFenDetailsPageType) bundle.get("pageType");
        } else {
            throw new UnsupportedOperationException(ValteFenDetailsPageType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        if (valteFenDetailsPageType == null) {
            throw new IllegalArgumentException("Argument \"pageType\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("valteFenId")) {
            throw new IllegalArgumentException("Required argument \"valteFenId\" is missing and does not have an android:defaultValue");
        }
        // UUID and Date are both Serializable, so both type checks always pass and both
        // UnsupportedOperationException branches are never reached.
        if (Parcelable.class.isAssignableFrom(UUID.class) || Serializable.class.isAssignableFrom(UUID.class)) {
            UUID uid = (UUID) bundle.get("valteFenId");
            if (uid == null) {
                throw new IllegalArgumentException("Argument \"valteFenId\" is marked as non-null but was passed a null value.");
            }
            if (!bundle.containsKey("valteFenDate")) {
                throw new IllegalArgumentException("Required argument \"valteFenDate\" is missing and does not have an android:defaultValue");
            }
            if (Parcelable.class.isAssignableFrom(Date.class) || Serializable.class.isAssignableFrom(Date.class)) {
                date = (Date) bundle.get("valteFenDate");
            } else {
                throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (date == null) {
                throw new IllegalArgumentException("Argument \"valteFenDate\" is marked as non-null but was passed a null value.");
            }
            return new ValteFenFragmentArgs(valteFenDetailsPageType, uid, date);
        } else {
            throw new UnsupportedOperationException(UUID.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValteFenFragmentArgs)) {
            return false;
        }
        ValteFenFragmentArgs valteFenFragmentArgs = (ValteFenFragmentArgs) obj;
        // pageType is compared by identity, which is enough because each enum constant exists
        // once.
        return pageType == valteFenFragmentArgs.pageType && Intrinsics.areEqual(valteFenId, valteFenFragmentArgs.valteFenId) && Intrinsics.areEqual(valteFenDate, valteFenFragmentArgs.valteFenDate);
    }

    @Override
    public final int hashCode() {
        // Requires all three fields to be non-null. fromBundle guarantees this, but the public
        // constructor does not check, and a null field here throws NullPointerException.
        return (((pageType.hashCode() * 31) + valteFenId.hashCode()) * 31) + valteFenDate.hashCode();
    }

    @Override
    public final String toString() {
        return "ValteFenFragmentArgs(pageType=" + pageType + ", valteFenId=" + valteFenId + ", valteFenDate=" + valteFenDate + ")";
    }
}
