/*
 * Stand-in for Firebase Sessions' session datastore (not in the served version): holds its dispatcher
 * and store.
 */
package com.google.firebase.sessions;

import androidx.datastore.core.DataStore;

import kotlin.coroutines.CoroutineContext;

public final class SessionDatastore {
    public final CoroutineContext backgroundDispatcher;
    public final DataStore dataStore;

    public SessionDatastore(CoroutineContext backgroundDispatcher, DataStore dataStore) {
        this.backgroundDispatcher = backgroundDispatcher;
        this.dataStore = dataStore;
    }
}
