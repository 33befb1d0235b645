/*
 * Builds one of three objects on each get call, chosen by the index fixed at construction, from
 * the value pulled from the wrapped provider. Index 0 wraps a settings DataStore in a cache, index
 * 1 returns the context's package name, and any other index builds an event transport factory.
 */
package app.sessions.config;

import android.content.Context;

import app.di2.ScopedProvider;

import datatransport.EventTransportFactory;

import javax.inject.Provider;

import androidx.datastore.core.DataStore;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

public final class ServiceProvider implements ScopedProvider, Factory {
    public final int index;
    public final Provider provider;

    public ServiceProvider(Provider provider, int index) {
        this.index = index;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                DataStore settingsProto = (DataStore) this.provider.get();
                return new com.google.firebase.sessions.settings.DataStoreSettingsCache(settingsProto);
            case 1:
                String packageName = ((Context) this.provider.get()).getPackageName();
                // A null package name is rejected with the non-nullable provider error instead of
                // being returned.
                if (packageName != null) {
                    return packageName;
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            default:
                Context context = (Context) this.provider.get();
                Integer version = Integer.valueOf(EventTransportFactory.DEFAULT_VERSION);
                // Case 0 and this branch create a new instance on every call; nothing is cached
                // here.
                return new EventTransportFactory(version, context, "com.google.android.datatransport.events");
        }
    }
}
