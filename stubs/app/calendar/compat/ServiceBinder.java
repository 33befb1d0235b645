/*
 * Stand-in for play-services-measurement's service binder (not served here): it holds the service
 * core that the app's merged AppDataCallable reads.
 */
package app.calendar.compat;

import com.google.android.gms.measurement.internal.MeasurementService;

public final class ServiceBinder {
    public final MeasurementService service;

    public ServiceBinder(MeasurementService service) {
        this.service = service;
    }
}
