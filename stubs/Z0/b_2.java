/*
 * Stand-in name for Dagger's Factory as shaded in Google's data transport runtime; hands on to it.
 */
package Z0;

public interface b_2<T> extends com.google.android.datatransport.runtime.dagger.internal.Factory<T> {
}
