/*
 * Stand-in name for Dagger's Factory as shaded in Google's data transport runtime.
 */
package Z0;

public interface DependencyFactory<T> extends b_2<T> {
}
