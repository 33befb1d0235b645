/*
 * Stand-in for Firebase Crashlytics' session settings (Crashlytics is not served here).
 */
package settings;

public final class SessionSettings {
    public final int maxCustomExceptionEvents;

    public SessionSettings(int maxCustomExceptionEvents) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
    }
}
