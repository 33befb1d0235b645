/*
 * Stand-in for Firebase Sessions' TimeProvider as the shrinker named it; hands on to it.
 */
package Y2;

public interface E extends com.google.firebase.sessions.TimeProvider {
}
