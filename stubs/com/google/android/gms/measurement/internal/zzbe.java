/*
 * Stand-in for a value class of play-services-measurement (not served here): its fields, read and
 * written by the app's merged parcel creator ParcelCreators.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import app.calendar.compat.ParcelCreators;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzbe implements Parcelable {
    public static final Parcelable.Creator<zzbe> CREATOR = new ParcelCreators(3);

    public final Bundle p;

    public zzbe(Bundle p) {
        this.p = p;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBundle(dest, 2, p, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
