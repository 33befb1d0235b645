/*
 * Caches the value of a delegate provider. The first get() calls the delegate under the object's
 * lock and stores the result. Later calls return the stored value from a volatile field without
 * locking.
 */
package app.di2;

import com.google.android.datatransport.runtime.dagger.Lazy;

import javax.inject.Provider;

public final class DoubleCheckProvider implements Provider, Lazy {
    /**
     * A sentinel object rather than null marks the empty state, so a null from the delegate is
     * cached like any other value.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile Provider delegate;

    public DoubleCheckProvider(Provider delegate) {
        this.delegate = delegate;
    }

    public static Provider provider(ScopedProvider delegate) {
        if ((Object) delegate instanceof DoubleCheckProvider) {
            return delegate;
        }

        return new DoubleCheckProvider(delegate);
    }

    @Override
    public final Object get() {
        // The volatile field is read once into a local, so the cached path costs a single volatile
        // read; the second read inside the lock catches a value stored meanwhile by another
        // thread.
        Object result = instance;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                result = instance;
                if (result == uninitialized) {
                    result = delegate.get();
                    Object currentInstance = instance;

                    // A recursive call may already have stored a different instance.
                    if (currentInstance != uninitialized && currentInstance != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning "
                                + "different results: " + currentInstance + " & " + result + ". This is likely "
                                + "due to a circular dependency.");
                    }
                    instance = result;
                    // Null out the reference to the delegate.
                    delegate = null;
                }
            }
        }
        return result;
    }
}
