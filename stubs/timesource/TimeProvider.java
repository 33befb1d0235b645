/*
 * Stand-in for Firebase Crashlytics' current-time provider (Crashlytics is not served here).
 */
package timesource;

public interface TimeProvider {
    long getCurrentTimeMillis();
}
