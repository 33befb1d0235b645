package net.selrario.weeklycalendar_notes

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import net.selrario.weeklycalendar_notes.data.ValteFenRepository
import org.robolectric.RuntimeEnvironment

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

/** Robolectric keeps statics between tests: reopen the notes repository on this test's application. */
fun reopenRepository() {
    ValteFenRepository.instance = null
    ValteFenRepository.getInstance(RuntimeEnvironment.getApplication() as MainApplication)
}
