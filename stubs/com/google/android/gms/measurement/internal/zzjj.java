/*
 * Stand-in for play-services-measurement's consent storage types (not served here).
 */
package com.google.android.gms.measurement.internal;

public enum zzjj {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
