/*
 * Stand-in for Firebase Crashlytics' settings value (Crashlytics is not served here).
 */
package settings;

/**
 * Holds no settings version or cache duration, both of which Crashlytics' Settings also carries.
 */
public final class SettingsData {
    public final long expiresAtMillis;
    public final SessionSettings sessionData;
    public final FeatureFlagSettings featureFlagData;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;

    public SettingsData(long expiresAtMillis, SessionSettings sessionData, FeatureFlagSettings featureFlagData,
            double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionData = sessionData;
        this.featureFlagData = featureFlagData;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }
}
