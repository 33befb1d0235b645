/*
 * Stand-in for Firebase Sessions' SettingsProvider as the shrinker named it; hands on to it.
 */
package c3;

public interface e_2 extends com.google.firebase.sessions.settings.SettingsProvider {
}
