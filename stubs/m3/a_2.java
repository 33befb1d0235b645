/*
 * Stand-in name for javax.inject.Provider, as the shrinker named it in Firebase's shaded Dagger;
 * hands on to it.
 */
package m3;

public interface a_2<T> extends javax.inject.Provider<T> {
}
