/*
 * Stand-in for a value class of play-services-measurement (not served here): its fields, read and
 * written by the app's merged parcel creator ParcelCreators.
 */
package com.google.android.gms.measurement.internal;

public final class zzaf {
    public final long p;
    public final int q;
    public final long r;

    public zzaf(long p, int q, long r) {
        this.p = p;
        this.q = q;
        this.r = r;
    }
}
