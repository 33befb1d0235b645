/*
 * Stand-in for Firebase Crashlytics' stack trace trimming strategy (Crashlytics is not served here).
 */
package stacktrace;

public interface StackTraceTrimmer {
    StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace);
}
