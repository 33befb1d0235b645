package com.google.android.gms.internal.measurement

import app.calendar.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * App state and helpers that the shrinker placed in this package: the Pro flag and the weekday labels.
 */
object y1_2 {
    /** The Pro flag: true only once an acknowledged premium purchase is stored (weeklycalendar_notes.act). */
    @JvmField
    var r = false

    /** The short name of a weekday, numbered as Calendar.DAY_OF_WEEK (1 is Sunday). */
    @JvmStatic
    fun d(dayOfWeek: Int): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek)
        return SimpleDateFormat("EEE", Locale.getDefault()).format(DateUtils.startOfDay(calendar.time))
    }
}
