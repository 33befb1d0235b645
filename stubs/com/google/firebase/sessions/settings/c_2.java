/*
 * Stand-in for Firebase Sessions' SettingsCache as the shrinker named it: holds its store.
 */
package com.google.firebase.sessions.settings;

public final class c_2 {
    public final W.SettingsProto dataStore;

    public c_2(W.SettingsProto dataStore) {
        this.dataStore = dataStore;
    }
}
