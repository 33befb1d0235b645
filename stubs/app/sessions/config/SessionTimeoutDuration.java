/*
 * Stand-in for Kotlin's Duration value as Firebase Sessions' settings return it (boxed).
 */
package app.sessions.config;

public final class SessionTimeoutDuration {
    public final long rawValue;

    public SessionTimeoutDuration(long rawValue) {
        this.rawValue = rawValue;
    }
}
