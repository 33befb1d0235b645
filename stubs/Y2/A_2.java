/*
 * Stand-in for Firebase Sessions' SessionInfo as the shrinker named it.
 */
package Y2;

public final class A_2 {
}
