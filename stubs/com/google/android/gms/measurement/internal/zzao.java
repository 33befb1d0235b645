/*
 * Stand-in for a value class of play-services-measurement (not served here): its fields, read and
 * written by the app's merged parcel creator ParcelCreators.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public final class zzao {
    public final Bundle p;

    public zzao(Bundle p) {
        this.p = p;
    }
}
