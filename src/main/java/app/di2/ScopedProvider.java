/*
 * Provider subtype that adds no methods; DoubleCheckProvider.provider accepts it.
 */
package app.di2;

import javax.inject.Provider;

public interface ScopedProvider extends Provider {
}
