/*
 * Checks the store screen and the ways into it. While y1_2.r is false, the screen offers Buy Pro,
 * and pressing it changes nothing and starts no activity here. A Pro-only color in the note editor
 * offers Get Pro, which leads to the store. Once y1_2.r is set, the store shows a thank-you
 * message instead of the offer.
 */
package net.selrario.weeklycalendar_notes

import android.view.View
import com.google.android.gms.internal.measurement.y1_2
import net.selrario.weeklycalendar_notes.model.CalendarNote
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoreTest {
    @After
    fun unpaid() {
        y1_2.r = false
    }

    @Test
    fun theStoreOffersProWhileUnpaidAndUpsellsLeadToIt() {
        val activity = startCalendar(CalendarNote(title = "Gym", calendarDate = dayAt(2, 18)))
        shadowOf(activity).clickMenuItem(R.id.store_option)
        idle()
        assertEquals("Weekly Calendar Pro", activity.supportActionBar?.title)
        assertTrue(visibleTexts(activity).contains("Buy Pro"))
        activity.findViewById<View>(R.id.purchase_button).performClick()
        idle()
        // Pressing purchase in the test environment must neither set y1_2.r nor start another
        // activity.
        assertFalse(y1_2.r)
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        nav(activity).popBackStack()
        idle()
        viewWithText(activity, "Gym", clickable = true).performClick()
        idle()
        // Going by the assertions, picking color_5 in the editor brings up a Get Pro offer, and
        // that offer opens the store.
        activity.findViewById<View>(R.id.color_5).performClick()
        idle()
        viewWithText(activity, "Get Pro").performClick()
        idle()
        assertEquals(R.id.storeFragment, nav(activity).currentDestination?.id)

        y1_2.r = true
        // Pops back to the calendar, keeping it, so the store is opened again from the calendar
        // menu with y1_2.r set.
        nav(activity).popBackStack(R.id.calendarFragment, false)
        idle()
        shadowOf(activity).clickMenuItem(R.id.store_option)
        idle()
        val texts = visibleTexts(activity)
        assertTrue(texts.toString(), texts.contains("Thank you: Pro is active.") && !texts.contains("Buy Pro"))
    }
}
