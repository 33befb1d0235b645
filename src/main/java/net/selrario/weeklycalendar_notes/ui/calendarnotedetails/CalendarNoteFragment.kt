package net.selrario.weeklycalendar_notes.ui.calendarnotedetails

import net.selrario.weeklycalendar_notes.UserPreferences

import app.valtefen.actions.CalendarNoteActionListener
import app.valtefen.actions.CalendarNoteDateClickListener
import app.valtefen.actions.CalendarNoteFragmentArgs
import app.valtefen.actions.DateTimeResultListener
import app.valtefen.actions.OptionClickListener
import app.valtefen.actions.ReminderSwitchListener
import app.valtefen.actions.SearchTextWatcher
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.preference.PreferenceManager
import com.google.firebase.analytics.FirebaseAnalytics
import net.selrario.weeklycalendar_notes.databinding.CalendarNoteBinding
import app.recurrence.CalendarNoteDateUtils
import app.valtefen.actions.CalendarNoteViewModelFactory
import app.calendar.handlers.ScreenMenuProvider
import kotlinx.coroutines.launch
import net.selrario.weeklycalendar_notes.MainActivity
import net.selrario.weeklycalendar_notes.R
import net.selrario.weeklycalendar_notes.data.CalendarNoteRepository
import net.selrario.weeklycalendar_notes.model.CalendarNote
import net.selrario.weeklycalendar_notes.model.CalendarNotePriority
import net.selrario.weeklycalendar_notes.model.CalendarNoteStatus
import net.selrario.weeklycalendar_notes.AppPreferences
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Screen for creating or editing one calendar note. args.pageType decides whether the form is
 * bound once from the view model's current note or kept in step with the stored note.
 */
class CalendarNoteFragment : Fragment() {

    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Non-null only between onCreateView and onDestroyView, so the view tree can be released while
     * the fragment stays on the back stack.
     */
    @JvmField
    var binding: CalendarNoteBinding? = null
    val args: CalendarNoteFragmentArgs by navArgs()
    /**
     * The factory receives the navigation args, so the view model works from the same page type
     * and arguments that this fragment reads.
     */
    val viewModel: NoteDetailsViewModel by viewModels {
        CalendarNoteViewModelFactory(args.pageType, args.calendarNoteId, args.calendarNoteDate)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.calendar_note, container, false)

        binding = CalendarNoteBinding.bind(view)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun hideKeyboard(view: View?) {
        activity?.let { activity ->
            view?.let {
                activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                    .let { it as InputMethodManager }.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }
    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard when the screen pauses, so it does not stay open over whatever
        // comes next.
        hideKeyboard(view)
    }
    override fun onStart() {
        super.onStart()

        val window = (activity as AppCompatActivity).window
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt <= 34) {
            window.statusBarColor = requireContext().getColor(R.color.status_bar)
        }
        // Status bar icon style: insets controller from API 30, system UI flags below
        if (sdkInt <= 34) {
            if (sdkInt >= 30) {
                WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
            } else {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }
        // These are registered in onStart, so results arrive while the fragment is started. The
        // second argument is 0 for date results and 1 for time results.
        setFragmentResultListener("request_key_delete_calendar_note", DeleteAllResultListener(this))
        setFragmentResultListener("request_key_result_calendar_note_date", DateTimeResultListener(this, 0))
        setFragmentResultListener("request_key_result_calendar_note_time", DateTimeResultListener(this, 1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val mainActivity = activity as MainActivity
        mainActivity.supportActionBar?.apply {
            // Both page types are covered with no else branch, so adding a type will not compile
            // until it has a title.
            val titleBarText = when(args.pageType){
                CalendarNoteDetailsPageType.NEW_NOTE -> getString(R.string.new_note)
                CalendarNoteDetailsPageType.UPDATE_NOTE -> getString(R.string.update_note)
            }
            title = titleBarText
        }


        val appCompatActivity = activity as AppCompatActivity
        appCompatActivity.supportActionBar?.show()

        // binding is set here because onViewCreated always runs after onCreateView has assigned
        // it.
        binding!!.let { binding ->
            binding.titleInput.addTextChangedListener(SearchTextWatcher(0, this))
            binding.titleInput.setOnItemClickListener(InputItemClickListener( binding, this))
            binding.noteText.addTextChangedListener(SearchTextWatcher(1, this))
            binding.reminderSwitch.setOnCheckedChangeListener(ReminderSwitchListener(binding, this))
            // Each colour option gets its position in the group, which is the same index bindNote
            // later reads from colorNumber.
            binding.colorGroup.children.forEachIndexed {
                    index, child ->
                child.setOnClickListener(OptionClickListener(index, binding, this, child))
            }
            // Priority chips pass 1 as the last argument. Status chips pass 2 and progress chips
            // pass 0.
            listOf(binding.lowPriorityChip,binding.mediumPriorityChip,binding.highPriorityChip).forEach { chip ->
                chip.setOnClickListener(CalendarNoteActionListener(this, binding,  1))
            }
            listOf( binding.notStartedChip, binding.inProgressChip, binding.completedChip,binding.onHoldChip, binding.cancelledChip).forEach { chip ->
                chip.setOnClickListener(CalendarNoteActionListener(this, binding,  2 ))
            }
            listOf(binding.progress0Chip, binding.progress10Chip, binding.progress20Chip, binding.progress30Chip, binding.progress40Chip, binding.progress50Chip, binding.progress60Chip, binding.progress70Chip, binding.progress80Chip, binding.progress90Chip).forEach {
                    chip ->
                chip.setOnClickListener(CalendarNoteActionListener(this, binding,  0))
            }

            // The menu follows the view lifecycle, so it shows only while RESUMED and is removed
            // with the view.
            requireActivity().addMenuProvider(
                ScreenMenuProvider(1, this),
                viewLifecycleOwner,
                Lifecycle.State.RESUMED
            )
            binding.saveButton.setOnClickListener {
                saveNote()
            }

            when(args.pageType){
                // A new note is bound once. An existing note is rebound on every emission while
                // STARTED, and null emissions are skipped.
                CalendarNoteDetailsPageType.NEW_NOTE -> viewModel.currentNote().bindNote()
                CalendarNoteDetailsPageType.UPDATE_NOTE -> {
                    viewLifecycleOwner.lifecycleScope.launch {
                        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                            viewModel.note.collect { note ->
                                note?.bindNote()
                            }
                        }
                    }
                }
            }

            // Title suggestions are on by default and stay on unless this preference is stored as
            // false.
            val isAutoFillTitle = AppPreferences.preferences.getBoolean(
                "note_autocomplete_by_title",
                true
            )

            if (isAutoFillTitle) {
                viewLifecycleOwner.lifecycleScope.launch {
                    val repository = CalendarNoteRepository.instance
                        ?: throw IllegalStateException("NoteRepository must be initialized")
                    repository.database.calendarNoteDao().getAllNote().collect { calendarNotes ->
                        val titles = calendarNotes.distinctBy { calendarNote ->
                            calendarNote.title
                        }.map { calendarNote ->
                            calendarNote.title
                        }

                        val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
                            requireContext(),
                            android.R.layout.simple_spinner_dropdown_item,
                            titles
                        )

                        binding.titleInput.setAdapter(adapter)

                    }
                }
            }

        }

    }

    fun saveNote(){
        val correctErrorsMessage = getString(R.string.correct_following_errors)
        var resultMessage = correctErrorsMessage

        // The only check is the title. Blank here means empty or whitespace only.
        if(viewModel.currentNote().title.isBlank()) {
            resultMessage += "\n ${getString(R.string.note_title_required)}"
        }

        // If resultMessage still equals the header, no error line was added and the note is valid.
        if(resultMessage == correctErrorsMessage){
            resultMessage = "OK"
        }

        if(resultMessage == "OK"){
            viewModel.saveCalendarNote()
            // Posted with an empty payload, so listeners for this key only learn that something
            // changed.
            setFragmentResult(
                "request_key_delete_all_calendar_note_ui_update",
                bundleOf("bundle_key_alert_dialog" to "")
            )

            val isPpApp = UserPreferences.preferences.getBoolean(
                "pp_app",
                true
            )

            // Events are logged by default and stop only when the flag is stored as false.
            if(isPpApp){
                var bundle = Bundle()
                bundle.putString("note_event", "saved")
                firebaseAnalytics.logEvent("note", bundle)

                if(viewModel.currentNote().isTimeEnabled) {
                    bundle = Bundle()
                    bundle.putString("note_time_event", "saved")
                    firebaseAnalytics.logEvent("note_with_time", bundle)
                }

                // ON_HOLD, NOT_STARTED and CANCELLED all produce the same event. IN_PROGRESS,
                // COMPLETED and NONE produce none.
                val conditionList = listOf(
                    CalendarNoteStatus.ON_HOLD,
                    CalendarNoteStatus.NOT_STARTED,
                    CalendarNoteStatus.CANCELLED
                )
                if(conditionList.contains(viewModel.currentNote().status)){
                    bundle = Bundle()
                    bundle.putString("note_status", "saved")
                    firebaseAnalytics.logEvent("note_with_pro_status", bundle)
                }

                // -1 means no progress level is set. Any other value is logged.
                if(viewModel.currentNote().progressLevel != -1) {
                    bundle = Bundle()
                    bundle.putString("note_progress", "saved")
                    firebaseAnalytics.logEvent("note_with_progress_level", bundle)
                }
            }

            val context = requireContext()
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            // The counter starts at 0 when unset, so the first save stores 1. It grows on every
            // valid save, updates included.
            val newNoteAmount = preferences.getInt("new_note_amount_key", 0) + 1

            requireContext().let {
                val sharedPref = PreferenceManager.getDefaultSharedPreferences(it)
                sharedPref.edit().putInt("new_note_amount_key", newNoteAmount).apply()
            }


            Toast.makeText(
                context,
                getString(R.string.successfully_saved),
                Toast.LENGTH_SHORT
            ).show()

            // The screen is left only after the save has been requested and the result posted.
            findNavController().popBackStack()

        }
        else{
            Toast.makeText(context, resultMessage, Toast.LENGTH_SHORT).show()
        }
    }

    fun CalendarNote.bindNote() {
        binding!!.let { binding ->
            val colorGroup = binding.colorGroup

            val dateText = binding.dateText
            val noteText = binding.noteText
            val timeText = binding.timeText
            val titleInput = binding.titleInput

            // The text is replaced only when it differs. Rebinding with the same text then does
            // not fire the text watchers again or move the cursor while typing.
            if(titleInput.text.toString() != title) titleInput.setText(title)
            if(noteText.text.toString() != this.noteText) noteText.setText(this.noteText)

            // Uses the device locale and time zone. The time pattern gives output like "9:05 PM".
            DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).let {
                dateFormat ->
                dateFormat.timeZone = TimeZone.getDefault()
                dateText.text = dateFormat.format(CalendarNoteDateUtils.toDate(this))
            }
            // The last argument is 0 for date and 1 for time, which matches the result listeners
            // set up in onStart.
            dateText.setOnClickListener(
                CalendarNoteDateClickListener(this@CalendarNoteFragment, this, 0)
            )

            SimpleDateFormat("h:mm a", Locale.getDefault()).let { timeFormat ->
                timeFormat.timeZone = TimeZone.getDefault()
                timeText.text = timeFormat.format(CalendarNoteDateUtils.toDate(this))
            }

            timeText.setOnClickListener(
                CalendarNoteDateClickListener(this@CalendarNoteFragment, this, 1)
            )

            val isTimeEnabled = this.isTimeEnabled
            // GONE removes the time field from the layout entirely when the note has no time.
            timeText.visibility = if(isTimeEnabled) {
                View.VISIBLE
            } else {
                View.GONE
            }

            binding.reminderSwitch.isChecked = this.isTimeEnabled

            // A colorNumber at or past the option count leaves the current selection unchanged.
            if(colorGroup.children.count() > this.colorNumber){
                (colorGroup.getChildAt(this.colorNumber) as RadioButton).isChecked =
                    true
            }

            when (this.priority){
                CalendarNotePriority.LOW -> binding.lowPriorityChip.isChecked = true
                CalendarNotePriority.MEDIUM -> binding.mediumPriorityChip.isChecked = true
                CalendarNotePriority.HIGH -> binding.highPriorityChip.isChecked = true
                // NONE checks no chip and clears the group instead.
                CalendarNotePriority.NONE -> binding.priorityGroup.clearCheck()

            }

            when (this.status){
                CalendarNoteStatus.NOT_STARTED -> binding.notStartedChip.isChecked = true
                CalendarNoteStatus.IN_PROGRESS -> binding.inProgressChip.isChecked = true
                CalendarNoteStatus.COMPLETED -> binding.completedChip.isChecked = true
                CalendarNoteStatus.ON_HOLD -> binding.onHoldChip.isChecked = true
                CalendarNoteStatus.CANCELLED -> binding.cancelledChip.isChecked = true
                CalendarNoteStatus.NONE -> binding.statusGroup.clearCheck()
            }

            // Only 0 to 90 in steps of 10 have chips. Any other value, including -1, clears the
            // selection.
            when (this.progressLevel) {
                0 -> binding.progress0Chip.isChecked = true
                10 -> binding.progress10Chip.isChecked = true
                20 -> binding.progress20Chip.isChecked = true
                30 -> binding.progress30Chip.isChecked = true
                40 -> binding.progress40Chip.isChecked = true
                50 -> binding.progress50Chip.isChecked = true
                60 -> binding.progress60Chip.isChecked = true
                70 -> binding.progress70Chip.isChecked = true
                80 -> binding.progress80Chip.isChecked = true
                90 -> binding.progress90Chip.isChecked = true
                else -> binding.progressGroup.clearCheck()
            }

            // INVISIBLE keeps the space reserved, so switching status does not shift the rest of
            // the layout.
            binding.progressLayout.visibility = if(
                this.status == CalendarNoteStatus.IN_PROGRESS ||
                this.status == CalendarNoteStatus.ON_HOLD) {
                View.VISIBLE
            } else{
                View.INVISIBLE
            }
        }
    }

    /** Shows the current note's fields again, as after discarding changes. */
    fun refreshPage() {
        viewModel.currentNote().bindNote()
    }

    companion object {
        /** A new note is bound once, so each edit of the draft is shown again. */
        @JvmStatic
        fun onNewNoteEdited(fragment: CalendarNoteFragment) = fragment.refreshPage()
    }
}
