/*
 * Stand-in for Firebase Sessions' session datastore as the shrinker named it: holds its dispatcher
 * and store.
 */
package com.google.firebase.sessions;

public final class d_2 {
    public final r3.h backgroundDispatcher;
    public final W.c_2 dataStore;

    public d_2(r3.h backgroundDispatcher, W.c_2 dataStore) {
        this.backgroundDispatcher = backgroundDispatcher;
        this.dataStore = dataStore;
    }
}
