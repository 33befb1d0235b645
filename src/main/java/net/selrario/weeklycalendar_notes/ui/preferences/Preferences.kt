/*
 * Settings screen that loads the preference XML, styles the status bar and runs three note
 * actions: export, import and delete-all. Each action starts when a fragment result arrives under
 * its own request key. Export and import then open a system document picker. The picked Uri
 * returns to an activity-result launcher, which moves JSON through Gson between the file and the
 * Room database held by CalendarNoteRepository. Launchers are registered at construction or in
 * onCreate, and the result listeners are set again on every resume.
 */
package net.selrario.weeklycalendar_notes.ui.preferences

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import androidx.room.withTransaction
import com.google.android.gms.internal.measurement.y1_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.calendar.handlers.ScreenMenuProvider
import net.selrario.weeklycalendar_notes.MainActivity
import net.selrario.weeklycalendar_notes.R
import net.selrario.weeklycalendar_notes.data.CalendarNoteRepository
import net.selrario.weeklycalendar_notes.model.CalendarNote
import net.selrario.weeklycalendar_notes.ui.dialogs.TextInputDialogFragment

class Preferences : PreferenceFragmentCompat() {
    /**
     * Registered as a property initializer, so it exists before the fragment reaches STARTED,
     * which registerForActivityResult requires. It reads the whole picked document into one string
     * on the callback, parses it, and hands the list to importNotesFromFile.
     */
    private val importFileLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // If the fragment is detached, context is null, so the resolver is null and the
                // callback does nothing.
                val contentResolver: ContentResolver? = context?.contentResolver
                val fileUri = result.data?.data

                if (fileUri != null) {
                    // openInputStream can return null, in which case the use block is skipped and
                    // no message is shown.
                    contentResolver?.openInputStream(fileUri)
                        ?.use { inputStream ->
                            val jsonString =
                                inputStream.bufferedReader().use { it.readText() }

                            // Parse JSON data from the imported file
                            val notesType = ImportNotesItemType().type
                            // The TypeToken carries the element type, so the list holds
                            // CalendarNote objects rather than generic maps.
                            // A file that is empty or not JSON gives null and imports nothing.
                            val importedNotes = try {
                                // The explicit nullable type lets an empty file's null result
                                // reach the check below instead of failing a non-null cast.
                                Gson().fromJson<List<CalendarNote>?>(
                                    jsonString, notesType
                                )
                            } catch (e: JsonParseException) {
                                null
                            }
                            // A file holding "[]" parses to an empty list, not null, so it passes
                            // this check and the import then clears every stored note.
                            if (importedNotes == null) {
                                showSnackBarMessage(getString(R.string.generic_error))
                                // Leaves only the use block, so the stream is still closed and no
                                // import runs.
                                return@use
                            }

                            // Add imported notes to the database
                            importNotesFromFile(importedNotes)

                            showSnackBarMessage(getString(R.string.msg_note_imported_success))
                        }
                }
            }
        }
    /**
     * Assigned in onCreate; using it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var exportLauncher: ActivityResultLauncher<Intent>
    private lateinit var settingsLauncher: ActivityResultLauncher<Intent>
    /**
     * Public and set in onViewCreated, so it cannot be read earlier in the lifecycle.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, which is before STARTED, so registration is allowed.
        exportLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()

            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {

                    val contentResolver: ContentResolver? = context?.contentResolver
                    val fileUri = result.data?.data

                    if (fileUri != null) {
                        // exportNotes suspends, so the write runs in a coroutine that is cancelled
                        // when the fragment is destroyed.
                        lifecycleScope.launch {
                            // use closes the stream after the write, including when the stream is
                            // null.
                            contentResolver?.openOutputStream(fileUri).use { outputStream ->
                                // Fetch all calendar notes from the database
                                val jsonData = Gson().toJson(exportNotes())
                                // Kotlin's toByteArray encodes as UTF-8, so the file is UTF-8 JSON
                                // of the whole note list.
                                outputStream?.write(jsonData.toByteArray())
                                showSnackBarMessage(getString(R.string.msg_note_imported_success))
                            }
                        }
                    }

                }
            }

        // The same callback class also serves as the colour-fill preference's change listener.
        settingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            SettingsResultCallback(this)
        )
    }


    override fun onResume() {
        super.onResume()

        // Throws ClassCastException if the host activity is not an AppCompatActivity.
        val window = (activity as AppCompatActivity).window
        // The colour and icon settings below apply only up to UPSIDE_DOWN_CAKE; newer versions
        // keep the activity's own styling.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) window.statusBarColor =
            requireContext().getColor(R.color.colorGray900)


        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowCompat.getInsetsController(window, window.decorView).apply {
                    // Setting false requests light status-bar icons, which suit the dark gray bar
                    // set above.
                    isAppearanceLightStatusBars = false
                }

            } else {
                @Suppress("DEPRECATION")
                window.decorView.apply {
                    // The plain assignment replaces every existing flag, and the next line adds
                    // one, so exactly these two flags remain.
                    systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

                    systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }
            }

        }


        (activity as MainActivity).supportActionBar?.title =
            getString(R.string.screen_title_settings)
        // Calling this again on each resume replaces the previous listener for each request key
        // rather than adding a second one.
        setFragmentResultListeners()
    }

    private fun setFragmentResultListeners() {
        // Only the exact string "ExportNotes" opens the export picker; any other value, including
        // a missing key that gives null, shows the generic error.
        setFragmentResultListener("request_key_export_notes") { _, bundle ->
            val export = bundle.getString(APP_EXPORT_CALLBACK_KEY)
            if (export == "ExportNotes") {
                showExportFilePicker()
            } else showSnackBarMessage(getString(R.string.generic_error))

        }
        setFragmentResultListener("request_key_import_notes") { _, bundle ->
            val import = bundle.getString(APP_IMPORT_CALLBACK_KEY)
            if (import == "ImportNotes") {
                openFilePicker()
            } else showSnackBarMessage(getString(R.string.generic_error))

        }

        // Deletes outside any transaction and shows no message on success.
        setFragmentResultListener("request_key_delete_all_calendar_note") { _, bundle ->
            val deleteAll = bundle.getString(APP_DELETE_ALL_CALENDAR_NOTE_CALLBACK_KEY)
            if (deleteAll == "DeleteAllNotes") {
                lifecycleScope.launch {
                    // If the repository has no instance, this throws inside the coroutine instead
                    // of showing a message.
                    val database =
                        CalendarNoteRepository.getInstance()?.database
                            ?: throw IllegalStateException("NoteRepository must be initialized")

                    database.calendarNoteDao().deleteAllNote()
                }
            } else showSnackBarMessage(getString(R.string.generic_error))

        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        (activity as AppCompatActivity).supportActionBar?.show()

        // Tied to the view lifecycle, so the menu is added only while RESUMED and is removed when
        // the view is destroyed.
        requireActivity().addMenuProvider(ScreenMenuProvider(2, this), viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Inflates the preference hierarchy; the findPreference lookups below return null if a key
        // is missing from that XML.
        setPreferencesFromResource(R.xml.app_preferences, rootKey)

        val colorFillPreference: SwitchPreferenceCompat? =
            findPreference("calendar_note_color_fill")


        // Turn the color fill switch off while the flag is not set
        if (!y1_2.r && colorFillPreference != null) {
            colorFillPreference.isChecked = false
        }


        colorFillPreference?.onPreferenceChangeListener =
            SettingsResultCallback(this)
        // Returning true marks the click as handled; the dialog is hosted by the child fragment
        // manager with no tag.
        findPreference<Preference>("date_converter")?.setOnPreferenceClickListener {
            TextInputDialogFragment().show(childFragmentManager, null)
            true
        }
    }


    private fun openFilePicker() {
        val importFileIntent: Intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "*/*"
                putExtra(DocumentsContract.EXTRA_INITIAL_URI, MediaStore.Downloads.EXTERNAL_CONTENT_URI)
            }
        } else {
            Intent.createChooser(
                Intent(Intent.ACTION_GET_CONTENT).apply {
                    type = "*/*"
                },
                "Choose a file..."
            )
        }


        try {
            importFileLauncher.launch(importFileIntent)
        } catch (e: Exception) {
            // The picker could not be started; nothing else to do
        }
    }

    /**
     * Asks the user to create a JSON document; exportLauncher receives its Uri and writes the
     * notes.
     */
    private fun showExportFilePicker() {
        val exportFileIntent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "application/json"
        }
        exportLauncher.launch(exportFileIntent)
    }

    /**
     * Reads one snapshot of all notes: first takes the Flow's first emission and then stops
     * collecting.
     */
    private suspend fun exportNotes(): List<CalendarNote> {
        val database =
            CalendarNoteRepository.getInstance()?.database
                ?: throw IllegalStateException("NoteRepository must be initialized")
        return database.calendarNoteDao().getAllNote().first()
    }

    /**
     * The delete and the insert run in one transaction, so if the insert fails or the fragment's
     * lifecycleScope cancels them, the stored notes stay.
     */
    private fun importNotesFromFile(importedNotes: List<CalendarNote>) {
        lifecycleScope.launch {
            val database =
                CalendarNoteRepository.getInstance()?.database
                    ?: throw IllegalStateException("NoteRepository must be initialized")


            // Replace the stored notes with the imported ones
            database.withTransaction {
                // Delete runs before insert, so the stored set becomes exactly the imported list.
                database.calendarNoteDao().deleteAllNote()
                database.calendarNoteDao().addAllNote(importedNotes)
            }
        }
    }


    private fun showSnackBarMessage(message: String) {
        // Anchored to the fragment's root view; requireView throws if the view no longer exists
        // when this runs.
        Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show()
    }

    companion object {
        // The alert dialog's result puts the confirmed action under this key.
        const val APP_EXPORT_CALLBACK_KEY = "bundle_key_alert_dialog"
        /**
         * All three keys share one value, so each listener reads the same bundle key and tells the
         * actions apart by request key.
         */
        const val APP_IMPORT_CALLBACK_KEY = "bundle_key_alert_dialog"
        const val APP_DELETE_ALL_CALENDAR_NOTE_CALLBACK_KEY = "bundle_key_alert_dialog"
    }
}
