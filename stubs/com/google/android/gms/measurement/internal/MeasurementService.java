/*
 * Stand-in for play-services-measurement's service core (not served here): the members that the
 * app's merged AppDataCallable calls. No consent is stored, so all is granted; nothing starts it.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import app.calendar.compat.ConsentState;
import app.calendar.compat.LocalStore;

import java.util.HashMap;
import java.util.Map;

public class MeasurementService {
    public final LocalStore localStore = new LocalStore();
    public final Map<String, String> instanceIds = new HashMap<>();
    public final Logger log = new Logger();

    /** Throws when a component was not created. */
    public static void checkCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Checks that the service runs; the stand-in always does. */
    public void checkRunning() {
    }

    public Bundle getAppBundle(String packageName) {
        return new Bundle();
    }

    public ConsentState getConsentState(String packageName) {
        return ConsentState.parse(null, 100);
    }

    public AppInstance getAppInstance(zzr request) {
        return new AppInstance(instanceIds.computeIfAbsent(request.p, name -> java.util.UUID.randomUUID().toString()));
    }

    public Logger logger() {
        return log;
    }

    public static final class AppInstance {
        public final String id;

        AppInstance(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    public static final class Logger {
        public final Channel warning = new Channel();
    }

    public static final class Channel {
        public void log(String message) {
            android.util.Log.w("Measurement", message);
        }
    }
}
