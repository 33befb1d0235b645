/*
 * Stand-in for Firebase Sessions' settings cache as a class over one store (the served version makes
 * SettingsCache an interface with another constructor): holds its store.
 */
package com.google.firebase.sessions.settings;

import androidx.datastore.core.DataStore;

public final class DataStoreSettingsCache {
    public final DataStore dataStore;

    public DataStoreSettingsCache(DataStore dataStore) {
        this.dataStore = dataStore;
    }
}
