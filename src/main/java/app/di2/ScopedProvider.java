package app.di2;

/**
 * Marker type accepted by DoubleCheckProvider.provider; it adds no methods.
 */
public interface ScopedProvider extends m3.a_2 {
}
