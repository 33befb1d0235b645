/*
 * Stand-in for a value class of play-services-measurement (not served here): its fields, read and
 * written by the app's merged parcel creator ParcelCreators.
 */
package com.google.android.gms.measurement.internal;

import java.util.List;

public final class zzr {
    public final String p;
    public final String q;
    public final String r;
    public final String s;
    public final long t;
    public final long u;
    public final String v;
    public final boolean w;
    public final boolean x;
    public final long y;
    public final String z;
    public final long z11;
    public final int z12;
    public final boolean z13;
    public final boolean z14;
    public final Boolean z15;
    public final long z16;
    public final List z17;
    public final String z18;
    public final String z19;
    public final String z20;
    public final boolean z21;
    public final long z22;
    public final int z23;
    public final String H;
    public final int z25;
    public final long z26;
    public final String z27;
    public final String z28;
    public final long z29;
    public final int z30;

    public zzr(String p, String q, String r, String s, long t, long u, String v, boolean w, boolean x, long y, String z, long z11, int z12, boolean z13, boolean z14, Boolean z15, long z16, List z17, String z18, String z19, String z20, boolean z21, long z22, int z23, String H, int z25, long z26, String z27, String z28, long z29, int z30) {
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
        this.z11 = z11;
        this.z12 = z12;
        this.z13 = z13;
        this.z14 = z14;
        this.z15 = z15;
        this.z16 = z16;
        this.z17 = z17;
        this.z18 = z18;
        this.z19 = z19;
        this.z20 = z20;
        this.z21 = z21;
        this.z22 = z22;
        this.z23 = z23;
        this.H = H;
        this.z25 = z25;
        this.z26 = z26;
        this.z27 = z27;
        this.z28 = z28;
        this.z29 = z29;
        this.z30 = z30;
    }
}
