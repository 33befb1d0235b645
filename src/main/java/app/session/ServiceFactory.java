/*
 * Builds one of five session or event-store objects on demand, and the kind passed to the
 * constructor picks which one. Each call to get() reads both providers again and casts their
 * values to the types the chosen constructor needs, so a factory only works when paired with
 * providers that yield those types. Every kind other than 0 to 3, negative values included, falls
 * to the default case.
 */
package app.session;

import app.calendar.compat.CalendarUtils;
import app.calendar.compat.MultiRoleHelper;

import androidx.datastore.core.DataStore;

import com.google.firebase.sessions.ApplicationInfo;
import com.google.firebase.sessions.SessionDatastore;
import com.google.firebase.sessions.SessionGenerator;
import com.google.firebase.sessions.TimeProvider;
import com.google.firebase.sessions.UuidGenerator;
import com.google.firebase.sessions.settings.RemoteSettingsFetcher;
import com.google.firebase.sessions.settings.SessionsSettings;
import com.google.firebase.sessions.settings.SettingsProvider;

import datatransport.EventStoreConfig;
import datatransport.SQLiteEventStore;
import datatransport.SchemaManager;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class ServiceFactory implements com.google.firebase.sessions.dagger.internal.Factory, com.google.android.datatransport.runtime.dagger.internal.Factory {
    // Selects which object get() builds.
    public final int kind;
    /**
     * Read on every get(); the type its value must have depends on kind, for example a
     * CoroutineContext for kind 0 but an ApplicationInfo for kind 2.
     */
    public final Provider firstProvider;
    /**
     * For kinds 0 to 3 its value is fetched and cast; for the default kind the provider object
     * itself is handed on.
     */
    public final Provider secondProvider;

    public ServiceFactory(Provider firstProvider, Provider secondProvider, int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        // Example: kind 1 yields a SessionGenerator built from a TimeProvider and a UuidGenerator
        // taken from the two providers.
        switch(this.kind) {
            case 0: {
                return new SessionDatastore(((CoroutineContext)this.firstProvider.get()), ((DataStore)this.secondProvider.get()));
            }
            case 1: {
                return new SessionGenerator(((TimeProvider)this.firstProvider.get()), ((UuidGenerator)this.secondProvider.get()));
            }
            case 2: {
                return new RemoteSettingsFetcher(((ApplicationInfo)this.firstProvider.get()), ((CoroutineContext)this.secondProvider.get()));
            }
            case 3: {
                return new SessionsSettings(((SettingsProvider)this.firstProvider.get()), ((SettingsProvider)this.secondProvider.get()));
            }
            default: {
                // Unlike the other cases, secondProvider is passed without calling get(), so
                // SQLiteEventStore receives the Provider rather than a value from it.
                return new SQLiteEventStore(new MultiRoleHelper(25), new CalendarUtils(24), EventStoreConfig.DEFAULT, ((SchemaManager)this.firstProvider.get()), this.secondProvider);
            }
        }
    }
}
