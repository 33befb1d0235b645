/*
 * Stand-in for the clock interface of Google's data transport runtime (its uptime clock): time since
 * boot.
 */
package clock;

public interface ElapsedTimeSource {
    long getElapsedRealtime();
}
