/*
 * Sets up the app's only screen. It copies stored preferences into shared static holders, enables
 * edge-to-edge drawing, loads the layout, records the screen width and chooses where navigation
 * starts. The start screen is the calendar once the stored configured flag is true, and duration
 * selection before that. The graph is set only on a fresh start. When state is saved, the whole
 * bundle is dropped if it grows too large.
 */
package net.selrario.weeklycalendar_notes

import com.google.android.gms.internal.measurement.y1_2

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.util.DisplayMetrics
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager

class MainActivity : AppCompatActivity() {
    private var mNav: NavController? = null
    companion object {
        private const val TRANSPARENT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads the stored flag into y1_2.r before the layout is set; a missing key gives false.
        y1_2.r = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("weeklycalendar_notes.act", false)

        // A missing key and a null value both leave the converter as an empty string.
        DateConverterLocator.dateConverter =
            PreferenceManager.getDefaultSharedPreferences(MainApplication.applicationContext())
                .getString("weeklycalendar_notes.dateConverter", "") ?: ""

        // A scrim colour of 0 is fully transparent, so the status bar shows the content behind it
        // in both light and dark themes.
        enableEdgeToEdge(
            statusBarStyle =
                SystemBarStyle.auto(
                    lightScrim = TRANSPARENT,
                    darkScrim = TRANSPARENT,
                ),
        )


        setContentView(R.layout.activity_main)

        // Hang forever when running under a different application id
        if(packageName != "net.selrario.weeklycalendar_notes"){
            var s = ""
            var i = 1
            while (true) {
                s += i++

            }

        }

        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        ScreenInfo.screenWidth = dm.widthPixels

        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        val inflater = navHost.navController.navInflater
        val graph = inflater.inflate(R.navigation.nav_graph)

        val isNavigateConfigured = PreferenceManager.getDefaultSharedPreferences(this)
            .getBoolean("weeklycalendar_notes.is_configured", false)
        graph.setStartDestination(if (isNavigateConfigured) R.id.calendarFragment else R.id.selectDurationFragment)
        // After recreation savedInstanceState is non-null, so the nav host keeps its restored
        // graph and mNav stays null.
        if (savedInstanceState == null) {
            navHost.navController.setGraph(graph, null)
            mNav = navHost.navController
        }

        navHost.childFragmentManager.addOnBackStackChangedListener {
            onBackStackChanged(navHost.childFragmentManager)
        }
      if (Build.VERSION.SDK_INT >= 35)
       WindowHelper.configureWindow(window)
    }



  

    private fun onBackStackChanged(fm: FragmentManager?) {
    }

    override fun onSaveInstanceState(
        outState: Bundle,
    ) {
        super.onSaveInstanceState(outState)
        val parcel = Parcel.obtain()
        try {
            parcel.writeBundle(outState)
            val size = parcel.dataSize()
            // The limit is 75*4096 = 307200 bytes, so a 400000-byte bundle is emptied, including
            // what super wrote, while a 300000-byte one is kept.
            if (size > 75*4096)outState.clear()
        } finally {
            parcel.recycle()
        }
    }
}
