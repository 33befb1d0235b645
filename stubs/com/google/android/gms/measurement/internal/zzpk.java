/*
 * Stand-in for a value class of play-services-measurement (not served here): its fields, read and
 * written by the app's merged parcel creator ParcelCreators.
 */
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;
import app.calendar.compat.ParcelCreators;

public final class zzpk implements Parcelable {
    public static final Parcelable.Creator<zzpk> CREATOR = new ParcelCreators(9);

    public final int p;
    public final String q;
    public final long r;
    public final Long s;
    public final String t;
    public final String u;
    public final Double v;

    // Id 5, a Float, is the older form of the id 8 value: it is kept only when id 8 is absent.
    public zzpk(int p, String q, long r, Long s, Float oldValue, String t, String u, Double v) {
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v != null || oldValue == null ? v : Double.valueOf(oldValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelCreators.writeNullableToParcel(this, dest);
    }
}
