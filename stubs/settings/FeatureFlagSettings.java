/*
 * Stand-in for Firebase Crashlytics' feature flags (Crashlytics is not served here).
 */
package settings;

public final class FeatureFlagSettings {
    public final boolean collectReports;
    public final boolean collectAnrs;
    public final boolean collectBuildIds;

    public FeatureFlagSettings(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
        this.collectBuildIds = collectBuildIds;
    }
}
