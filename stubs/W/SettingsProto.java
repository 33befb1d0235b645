/*
 * Stand-in for the settings DataStore that Firebase Sessions' settings cache reads.
 */
package W;

public interface SettingsProto extends c_2 {
}
