/*
 * Stand-in for Firebase Sessions' internal TimeProvider as the shrinker named it.
 */
package Y2;

public interface E {
}
