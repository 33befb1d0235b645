/*
 * Exposes one fixed non-null object as a provider: of() rejects null with NullPointerException,
 * and get() returns that same object on every call.
 */
package app.di2;

import com.google.android.datatransport.runtime.dagger.Lazy;

public final class InstanceProvider implements ScopedProvider, Lazy {
    public final Object instance;

    public InstanceProvider(Object instance) {
        this.instance = instance;
    }

    public static InstanceProvider of(Object instance) {
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new InstanceProvider(instance);
    }

    @Override
    public final Object get() {
        return instance;
    }
}
