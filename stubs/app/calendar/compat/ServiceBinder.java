/*
 * Stand-in for play-services-measurement's service binder (not served here): it holds the service
 * core that the app's merged AppDataCallable reads.
 */
package app.calendar.compat;

import com.google.android.gms.measurement.internal.d_2;

public final class ServiceBinder {
    public final d_2 service;

    public ServiceBinder(d_2 service) {
        this.service = service;
    }
}
