/*
 * Stand-in for Firebase Sessions' ApplicationInfo as the shrinker named it.
 */
package Y2;

public final class b_2 {
}
