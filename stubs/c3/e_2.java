/*
 * Stand-in for Firebase Sessions' SettingsProvider as the shrinker named it.
 */
package c3;

public interface e_2 {
}
