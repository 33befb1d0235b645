/*
 * Stand-in for a value class of play-services-measurement (not served here): its fields, read and
 * written by the app's merged parcel creator ParcelCreators.
 */
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;
import app.calendar.compat.ParcelCreators;

public final class zzbg implements Parcelable {
    public static final Parcelable.Creator<zzbg> CREATOR = new ParcelCreators(4);

    public final String p;
    public final zzbe q;
    public final String r;
    public final long s;

    public zzbg(String p, zzbe q, String r, long s) {
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelCreators.writeToParcel(this, dest, flags);
    }
}
