/*
 * Supplies session settings from the application's manifest metadata bundle, which the constructor
 * reads once and keeps in a final field. Each getter checks its key with containsKey and returns
 * null when the key is absent, so callers can tell a setting that was never configured from a
 * stored false or zero. updateConfigs has nothing to refresh and returns Unit at once without
 * suspending, so the values never change after construction.
 */
package app.sessions.config;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import kotlin.time.DurationKt;

import kotlin.time.DurationUnit;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Reads session configuration from the application's metadata.
 */
public final class MetadataSessionConfigs implements SessionConfigSource {
    public final android.os.Bundle metadata;

    public MetadataSessionConfigs(Context appContext) {
        try {
            Intrinsics.checkNotNullParameter(appContext, "appContext");
            ApplicationInfo applicationInfo = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            // A missing metaData bundle is replaced by the shared empty Bundle, so the getters
            // never dereference null and simply report every key as absent.
            this.metadata = bundle == null ? Bundle.EMPTY : bundle;
        } catch (Throwable thrown) {
            // getApplicationInfo declares a checked NameNotFoundException; that and any other
            // failure propagate out of the constructor unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    // app.sessions.config.SessionConfigSource
    public Object updateConfigs(Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    // app.sessions.config.SessionConfigSource
    public Boolean getSessionEnabled() {
        if (this.metadata.containsKey("firebase_sessions_enabled")) {
            return Boolean.valueOf(this.metadata.getBoolean("firebase_sessions_enabled"));
        }
        return null;
    }

    @Override
    // app.sessions.config.SessionConfigSource
    public Double getSessionSamplingRate() {
        if (this.metadata.containsKey("firebase_sessions_sampling_rate")) {
            return Double.valueOf(this.metadata.getDouble("firebase_sessions_sampling_rate"));
        }
        return null;
    }

    @Override
    // app.sessions.config.SessionConfigSource
    public SessionTimeoutDuration getSessionRestartTimeout() {
        if (this.metadata.containsKey("firebase_sessions_sessions_restart_timeout")) {
            // The metadata value is given in seconds.
            long duration = DurationKt.toDuration(this.metadata.getInt("firebase_sessions_sessions_restart_timeout"), DurationUnit.SECONDS);
            // An int value of 1800 becomes a 30-minute duration; a key that holds a non-int value
            // reads as 0 through getInt, giving a zero timeout.
            return new SessionTimeoutDuration(duration);
        }
        return null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
