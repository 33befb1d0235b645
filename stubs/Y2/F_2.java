/*
 * Stand-in for Firebase Sessions' UuidGenerator as the shrinker named it; hands on to it.
 */
package Y2;

public interface F_2 extends com.google.firebase.sessions.UuidGenerator {
}
