/*
 * Stand-in for a value class of play-services-measurement (not served here): its fields, read and
 * written by the app's merged parcel creator ParcelCreators.
 */
package com.google.android.gms.measurement.internal;

public final class zzog {
    public final int p;
    public final long q;
    public final String r;

    public zzog(int p, long q, String r) {
        this.p = p;
        this.q = q;
        this.r = r;
    }
}
