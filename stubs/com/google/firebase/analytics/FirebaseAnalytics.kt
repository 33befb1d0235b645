/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics is not served here): there is
 * no analytics service behind it, so each event is written to the log ("FirebaseAnalytics") and kept
 * in [FirebaseAnalytics.loggedEvents], where a run can see what was sent.
 */
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    fun logEvent(name: String, params: Bundle?) {
        loggedEvents.add(name)
        Log.i("FirebaseAnalytics", "event $name $params")
    }

    companion object {
        private val instance = FirebaseAnalytics()

        /** The names of the events logged in this process, oldest first. */
        @JvmField
        val loggedEvents = mutableListOf<String>()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}

class ParametersBuilder {
    val bundle = Bundle()

    fun param(key: String, value: String) = bundle.putString(key, value)
}

fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) =
    logEvent(name, ParametersBuilder().apply(block).bundle)
