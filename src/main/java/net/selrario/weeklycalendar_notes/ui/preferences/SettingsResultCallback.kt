package net.selrario.weeklycalendar_notes.ui.preferences

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.google.android.gms.internal.measurement.y1_2

/**
 * The preferences screen's callback: the colour fill can be turned on only with Pro; the settings
 * activity result needs no handling.
 */
class SettingsResultCallback(val fragment: PreferenceFragmentCompat) :
    ActivityResultCallback<ActivityResult>, Preference.OnPreferenceChangeListener {

    override fun onActivityResult(result: ActivityResult) {
    }

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean = y1_2.r || newValue == false
}
