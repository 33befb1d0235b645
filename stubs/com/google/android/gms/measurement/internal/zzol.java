/*
 * Stand-in for a value class of play-services-measurement (not served here): its fields, read and
 * written by the app's merged parcel creator ParcelCreators.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.Parcelable;
import app.calendar.compat.ParcelCreators;

public final class zzol {
    public static final Parcelable.Creator<zzol> CREATOR = new ParcelCreators(6);

    public final long p;
    public final byte[] q;
    public final String r;
    public final Bundle s;
    public final int t;
    public final long u;
    public final String v;

    public zzol(long p, byte[] q, String r, Bundle s, int t, long u, String v) {
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
    }
}
