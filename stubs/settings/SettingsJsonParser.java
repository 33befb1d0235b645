/*
 * Stand-in for Firebase Crashlytics' settings JSON transform (Crashlytics is not served here): the
 * interface that reads a settings document into SettingsData.
 */
package settings;

import org.json.JSONException;
import org.json.JSONObject;

import timesource.TimeProvider;

public interface SettingsJsonParser {
    SettingsData parseSettingsJson(TimeProvider timeProvider, JSONObject json) throws JSONException;
}
