/*
 * Stand-in for Firebase Sessions' SessionsSettings as the shrinker named it: local overrides first,
 * then remote settings.
 */
package com.google.firebase.sessions.settings;

public final class b_2 {
    public final c3.e_2 localOverrideSettings;
    public final c3.e_2 remoteSettings;

    public b_2(c3.e_2 localOverrideSettings, c3.e_2 remoteSettings) {
        this.localOverrideSettings = localOverrideSettings;
        this.remoteSettings = remoteSettings;
    }
}
