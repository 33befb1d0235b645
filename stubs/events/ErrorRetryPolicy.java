/*
 * Stand-in for a library's retry policy (the library is not served here): whether a failed event is
 * tried again.
 */
package events;

public interface ErrorRetryPolicy {
    boolean shouldRetry(StateEvent event);
}
