/*
 * Stand-in for Firebase Sessions' internal UuidGenerator as the shrinker named it.
 */
package Y2;

public interface F_2 {
}
