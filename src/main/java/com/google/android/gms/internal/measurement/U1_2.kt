package com.google.android.gms.internal.measurement

import android.content.SharedPreferences

/**
 * The "user_preferences" store that the shrinker placed in this package: the analytics consent pp_app
 * and the note list's state. MainApplication opens it.
 */
object U1_2 {
    lateinit var b: SharedPreferences
}
