package app.sessions.config;

import android.content.Context;

import app.di2.ScopedProvider;

import e1.EventTransportFactory;

import m3.DependencyProvider;

import W.SettingsProto;

import Z0.DependencyFactory;

/**
 * One class serves three bindings, and index chooses what get builds. Any index other than 0 or 1
 * builds the transport factory.
 */
public final class ServiceProvider implements ScopedProvider, DependencyFactory {
    public final int index;
    public final DependencyProvider provider;

    public ServiceProvider(DependencyProvider provider, int i) {
        this.index = i;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                SettingsProto settingsProto = (SettingsProto) this.provider.get();
                return new com.google.firebase.sessions.settings.c_2(settingsProto);
            case 1:
                String packageName = ((Context) this.provider.get()).getPackageName();
                if (packageName != null) {
                    return packageName;
                }
                // A context without a package name is reported as an error instead of being passed
                // on as null.
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            default:
                Context context = (Context) this.provider.get();
                Integer version = Integer.valueOf(EventTransportFactory.DEFAULT_VERSION);
                return new EventTransportFactory(version, context, "com.google.android.datatransport.events");
        }
    }
}
