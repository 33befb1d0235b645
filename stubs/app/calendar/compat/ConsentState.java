/*
 * Stand-in for play-services-measurement's consent settings (not served here), read by the app's
 * merged AppDataCallable: a consent string such as "G1" grants the storage types it lists in order
 * (ad, analytics) with '1'; an absent string grants everything.
 */
package app.calendar.compat;

import com.google.android.gms.measurement.internal.zzjj;

public final class ConsentState {
    public final String consent;
    public final int source;

    public ConsentState(String consent, int source) {
        this.consent = consent;
        this.source = source;
    }

    public static ConsentState parse(String consent, int source) {
        return new ConsentState(consent, source);
    }

    public boolean isGranted(zzjj type) {
        int index = type.ordinal() + 1;
        return consent == null || consent.length() <= index || consent.charAt(index) == '1';
    }
}
