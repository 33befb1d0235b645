package net.selrario.weeklycalendar_notes

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import app.calendar.DateUtils
import net.selrario.weeklycalendar_notes.data.CalendarNoteRepository
import net.selrario.weeklycalendar_notes.model.CalendarDate
import net.selrario.weeklycalendar_notes.model.CalendarNote
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import java.util.Locale

/** The texts of the shown TextViews under the activity's window, in layout order. */
fun visibleTexts(activity: Activity): List<String> {
    val texts = mutableListOf<String>()
    fun walk(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(activity.window.decorView)
    return texts
}

/** The week the calendar opens on: today's, from Sunday (the default first day of the week). */
val weekStart: LocalDate = LocalDate.now().let { it.minusDays(it.dayOfWeek.value % 7L) }

/** The day this many days after this week's Sunday, at the given time. */
fun dayAt(days: Int, hour: Int = 0, minute: Int = 0): CalendarDate =
    weekStart.plusDays(days.toLong()).let { CalendarDate(it.year, it.monthValue, it.dayOfMonth, hour, minute) }

private fun dateOf(days: Int): Date = Date.from(weekStart.plusDays(days.toLong()).atStartOfDay(ZoneId.systemDefault()).toInstant())

/** The calendar's label of that day, such as "TUE 15". */
fun dayLabel(days: Int): String = SimpleDateFormat("EEE", Locale.getDefault()).format(dateOf(days)).uppercase() + " " + weekStart.plusDays(days.toLong()).dayOfMonth

/** The title of the week that holds the day this many days after this week's Sunday. */
fun weekTitle(days: Int = 0): String = DateUtils.formatWeekRange(dateOf(days))

/** Robolectric keeps statics between tests: reopen the notes repository on this test's application. */
fun reopenRepository() {
    CalendarNoteRepository.instance?.database?.close()
    CalendarNoteRepository.instance = null
    CalendarNoteRepository.getInstance(RuntimeEnvironment.getApplication() as MainApplication)
}

/** Runs the main looper, waiting for Room's background threads, until the condition holds (or 5 s). */
fun idleUntil(millis: Long = 5000, condition: () -> Boolean = { false }) {
    val end = System.currentTimeMillis() + millis
    do {
        ShadowLooper.idleMainLooper()
        if (condition()) return
        Thread.sleep(20)
    } while (System.currentTimeMillis() < end)
}

/** The controller of the activity that startCalendar last started, to stop and start it as a user would. */
lateinit var calendarController: ActivityController<MainActivity>

/** Starts the app past the first-run screen, on the calendar, with the given stored notes. */
fun startCalendar(vararg notes: CalendarNote): MainActivity {
    reopenRepository()
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putBoolean("weeklycalendar_notes.is_configured", true).commit()
    if (notes.isNotEmpty()) runBlocking { CalendarNoteRepository.getInstance()!!.database.calendarNoteDao().addAllNote(notes.toList()) }
    calendarController = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity = calendarController.get()
    idleUntil { visibleTexts(activity).containsAll(notes.map { it.title }) }
    return activity
}

/** Lets the main looper and Room's threads settle. */
fun idle() = idleUntil(300)

fun nav(activity: Activity): NavController = activity.findNavController(R.id.nav_host)

fun storedNotes(): List<CalendarNote> = runBlocking { CalendarNoteRepository.getInstance()!!.database.calendarNoteDao().getAllNote().first() }

/** The shown view with this text, or the nearest parent that takes clicks. */
fun viewWithText(activity: Activity, text: String, clickable: Boolean = false): View {
    fun find(view: View): View? {
        if (!view.isShown) return null
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
        return null
    }
    var view = find(activity.window.decorView) ?: throw AssertionError("no view shows \"$text\": ${visibleTexts(activity)}")
    while (clickable && !view.isClickable && !view.isLongClickable) view = view.parent as View
    return view
}

/** Long-presses the calendar card with this title, once the cards show the stored notes, and picks an item of its menu, once the menu has loaded its note. */
fun chooseInCardMenu(activity: Activity, title: String, item: Int, check: (PopupMenu) -> Unit = {}) {
    idle()
    idleUntil { visibleTexts(activity).count { it == title } == storedNotes().count { it.title == title } }
    viewWithText(activity, title, clickable = true).performLongClick()
    val popup = ShadowPopupMenu.getLatestPopupMenu()
    idleUntil { shadowOf(popup).onMenuItemClickListener != null }
    check(popup)
    shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    idle()
}
