/*
 * Stand-in for a value class of play-services-measurement (not served here): its fields, read and
 * written by the app's merged parcel creator ParcelCreators.
 */
package com.google.android.gms.measurement.internal;

import java.util.List;

public final class zzon {
    public final List p;

    public zzon(List p) {
        this.p = p;
    }
}
