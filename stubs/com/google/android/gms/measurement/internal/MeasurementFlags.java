/*
 * Stand-in for play-services-measurement's registry of flags (not served here): the list the flag
 * readers touch before reading a flag.
 */
package com.google.android.gms.measurement.internal;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementFlags {
    public static final List entries = new ArrayList();
}
