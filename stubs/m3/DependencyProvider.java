/*
 * Stand-in name for javax.inject.Provider, as the app's translated Firebase glue calls it.
 */
package m3;

public interface DependencyProvider<T> extends a_2<T> {
}
