/*
 * Stand-in name for Dagger's Lazy as shaded in Google's data transport runtime; hands on to it.
 */
package a3;

public interface a_2<T> extends com.google.android.datatransport.runtime.dagger.Lazy<T> {
}
