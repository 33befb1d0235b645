/*
 * Stand-in for a value class of play-services-measurement (not served here): its fields, read and
 * written by the app's merged parcel creator ParcelCreators.
 */
package com.google.android.gms.measurement.internal;

public final class zzah {
    public final String p;
    public final String q;
    public final zzpk r;
    public final long s;
    public final boolean t;
    public final String u;
    public final zzbg v;
    public final long w;
    public final zzbg x;
    public final long y;
    public final zzbg z;

    public zzah(String p, String q, zzpk r, long s, boolean t, String u, zzbg v, long w, zzbg x, long y, zzbg z) {
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
