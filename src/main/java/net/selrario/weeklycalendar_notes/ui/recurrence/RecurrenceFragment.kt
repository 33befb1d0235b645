package net.selrario.weeklycalendar_notes.ui.recurrence

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import net.selrario.weeklycalendar_notes.UserPreferences
import com.google.android.gms.internal.measurement.y1_2
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import net.selrario.weeklycalendar_notes.databinding.FragmentRecurrenceBinding
import app.calendar.DateUtils
import app.calendar.handlers.ButtonClickListener
import app.calendar.handlers.CalendarClickListener
import app.calendar.handlers.ScreenMenuProvider
import app.recurrence.RecurrenceDates
import app.recurrence.nav.MonthlyPatternClickListener
import app.recurrence.nav.RecurrenceAlertDialogAction
import app.recurrence.nav.RecurrenceDateClickListener
import app.recurrence.nav.RecurrenceDateResultListener
import app.recurrence.nav.RecurrenceFocusListener
import app.recurrence.nav.RecurrenceFragmentArgs
import app.recurrence.nav.RecurrenceItemClickListener
import app.recurrence.nav.RecurrenceNumberWatcher
import app.recurrence.nav.RecurrenceViewModel
import app.recurrence.nav.RecurrenceViewModelFactory
import java.time.format.FormatStyle
import net.selrario.weeklycalendar_notes.MainActivity
import net.selrario.weeklycalendar_notes.R
import net.selrario.weeklycalendar_notes.model.MonthlyDays
import net.selrario.weeklycalendar_notes.model.MonthlyPattern
import net.selrario.weeklycalendar_notes.model.MonthlyWeekends
import net.selrario.weeklycalendar_notes.model.RecurrenceEndType
import net.selrario.weeklycalendar_notes.model.RecurrencePattern
import net.selrario.weeklycalendar_notes.ui.dialogs.AlertDialogType

class RecurrenceFragment : Fragment() {

    private var _binding: FragmentRecurrenceBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private val args by navArgs<RecurrenceFragmentArgs>()
    /**
     * The factory is built from the navigation arguments, so the view model starts from the
     * recurrence passed in by the caller.
     */
    val viewModel: RecurrenceViewModel by viewModels {
        RecurrenceViewModelFactory(args.recurrence, args.calendarNoteId)
    }



    /**
     * Order matters: populateViews maps index 0 to none, 1 to weekly, 2 to monthly and anything
     * else to yearly.
     */
    fun getRecurrencePatternLabels(): List<String> {
        return listOf(
            getString(R.string.none),
            getString(R.string.weekly),
            getString(R.string.monthly),
            getString(R.string.yearly)
        )
    }

    /**
     * Index 0 is used for BY_START_DATE; other patterns are looked up at ordinal minus one.
     */
    fun getMonthlyPatternLabels(): List<String> {
        return listOf(
            getString(R.string.by_start_date),
            getString(R.string.first_weekend),
            getString(R.string.last_weekend),
            getString(R.string.first_selected),
            getString(R.string.last_selected))
    }

    /**
     * Index 0 shows the start-date row and index 1 the weekday row.
     */
    fun getMonthlyStartLabels(): List<String> {
        return listOf(
            getString(R.string.monthly_start_date),
            getString(R.string.monthly_pattern_weekday))
    }

    /**
     * Index equals the MonthlyDays ordinal, so all ten entries must stay in enum order.
     */
    fun getMonthlyDayLabels(): List<String> {
        return listOf(
            getString(R.string.text_all_dates),
            getString(R.string.first_week),
            getString(R.string.last_week),
            y1_2.d(1),
            y1_2.d(2),
            y1_2.d(3),
            y1_2.d(4),
            y1_2.d(5),
            y1_2.d(6),
            y1_2.d(7)
        )
    }

    /**
     * Index equals the RecurrenceEndType ordinal.
     */
    fun getEndTypeLabels(): List<String> {
        return listOf(
            getString(R.string.forever),
            getString(R.string.until_date)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        _binding = FragmentRecurrenceBinding.bind(
            inflater.inflate(R.layout.fragment_recurrence, container, false)
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()

        // Hides the keyboard when leaving. After detach the view or activity can be null, and then
        // nothing is done.
        view?.let { view ->
            activity?.let { activity ->
                val inputMethodManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val window = (activity as AppCompatActivity).window
        val sdkVersion = Build.VERSION.SDK_INT
        // From API 35 the window is edge-to-edge and statusBarColor has no effect, so the color is
        // only set up to 34.
        if (sdkVersion <= 34) {
            window.statusBarColor = requireContext().getColor(R.color.bg_text_input)
            if (sdkVersion >= Build.VERSION_CODES.R) {
                WindowInsetsControllerCompat(
                    window,
                    window.decorView
                ).isAppearanceLightStatusBars = false
            } else {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }

        // Adapters are rebuilt on every resume, before populateViews writes the current values
        // into the dropdowns.
        binding.recurrencePatternDropdown.setAdapter(
            ArrayAdapter(
                requireContext(),
                R.layout.dropdown_item,
                getRecurrencePatternLabels()
            )
        )
        binding.endTypeDropdown.setAdapter(
            ArrayAdapter(
                requireContext(),
                R.layout.dropdown_item,
                getEndTypeLabels()
            )
        )
        binding.monthlyStartDropdown.setAdapter(
            ArrayAdapter(
                requireContext(),
                R.layout.dropdown_item,
                getMonthlyStartLabels()
            )
        )
        binding.monthlyWeekendsDropdown.setAdapter(
            ArrayAdapter(
                requireContext(),
                R.layout.dropdown_item,
                listOf(
                    getString(R.string.none),
                    getString(R.string.first_of_month),
                    getString(R.string.last_of_month),
                    getString(R.string.all)
                )
            )
        )
        binding.monthlyPatternDropdown.setAdapter(
            ArrayAdapter(
                requireContext(),
                R.layout.dropdown_item,
                getMonthlyPatternLabels()
            )
        )
        binding.monthlyDaysDropdown.setAdapter(
            ArrayAdapter(
                requireContext(),
                R.layout.dropdown_item,
                getMonthlyDayLabels()
            )
        )
        // Runs after the adapters are set. setText(..., false) writes a label without filtering
        // the list.
        populateViews(this)

        // Codes 0 and 1 select start and end date and must match the RecurrenceDateClickListener
        // codes in populateViews.
        setFragmentResultListener(
            "request_key_result_recurrence_start_date",
            RecurrenceDateResultListener(this, 0)
        )
        setFragmentResultListener(
            "request_key_result_recurrence_end_date",
            RecurrenceDateResultListener(this, 1)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        (activity as MainActivity).supportActionBar?.title =
            getString(R.string.recurrence)

        // The number tells the shared listener which dropdown fired: 2 pattern, 3 weekends, 4
        // monthly pattern, 0 days, 1 end type.
        binding.recurrencePatternDropdown.setOnItemClickListener(
            RecurrenceItemClickListener(this,2)
        )
        // Code 0 is the interval field and 1 the occurrences field, for both the watcher and the
        // focus listener.
        binding.intervalInput.addTextChangedListener(RecurrenceNumberWatcher(this,0))
        binding.intervalInput.setOnFocusChangeListener(RecurrenceFocusListener(this,0))
        binding.occurrencesInput.addTextChangedListener(RecurrenceNumberWatcher(this,1))
        binding.occurrencesInput.setOnFocusChangeListener(RecurrenceFocusListener(this,1))

        // Array order Sunday to Saturday gives indexes 0 to 6, matching weeklySUN to weeklySAT.
        arrayOf(
            binding.sunCheck,
            binding.monCheck,
            binding.tueCheck,
            binding.wedCheck,
            binding.thuCheck,
            binding.friCheck,
            binding.satCheck
        ).forEachIndexed {
            index, checkBox -> checkBox.setOnClickListener(CalendarClickListener(index,this,checkBox))
        }

        binding.monthlyStartDropdown.setOnItemClickListener(
            MonthlyPatternClickListener(this,binding)
        )
        binding.monthlyWeekendsDropdown.setOnItemClickListener(
            RecurrenceItemClickListener(this,3)
        )
        binding.monthlyPatternDropdown.setOnItemClickListener(
            RecurrenceItemClickListener(this,4)
        )
        binding.monthlyDaysDropdown.setOnItemClickListener(
            RecurrenceItemClickListener(this,0)
        )
        binding.endTypeDropdown.setOnItemClickListener(RecurrenceItemClickListener(this,1))

        binding.saveButton.setOnClickListener(ButtonClickListener(5,this))

        // Tied to the view lifecycle and RESUMED state, so the menu entries go away when this view
        // is paused or destroyed.
        requireActivity().addMenuProvider(
             ScreenMenuProvider(3, this),
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )

        }

    companion object {
        @JvmStatic
        /**
         * Rebuilds every field from viewModel.recurrence. It runs on each resume, so it must be
         * safe to repeat.
         */
        fun populateViews(fragment: RecurrenceFragment) {

            val recurrence = fragment.viewModel.recurrence
            val recurrencePatternLabels = fragment.getRecurrencePatternLabels()

            fragment.binding.recurrencePatternDropdown.setText(
                recurrencePatternLabels[RecurrencePattern.valueOf(recurrence.pattern.name).ordinal - 1],
                false
            )
            fragment.binding.patternDescription.text =
                when(recurrencePatternLabels.indexOf(fragment.binding.recurrencePatternDropdown.text.toString())) {
                    0 -> { fragment.getString(R.string.recurrence_description_none) }
                    1 -> { fragment.getString(R.string.recurrence_description_weekly) }
                    2 -> { fragment.getString(R.string.recurrence_description_monthly) }
                    else-> { fragment.getString(R.string.recurrence_description_yearly) }
                }
            fragment.binding.weeklyRow.visibility =
                if (fragment.getRecurrencePatternLabels()
                        .indexOf(fragment.binding.recurrencePatternDropdown.text.toString()) == 1)
                    View.VISIBLE
                else
                    View.GONE
            fragment.binding.monthlyRow.visibility =
                if (fragment.getRecurrencePatternLabels()
                        .indexOf(fragment.binding.recurrencePatternDropdown.text.toString()) == 2)
                    View.VISIBLE
                else
                    View.GONE
            // Any pattern other than BY_START_DATE shows the weekday label.
            fragment.binding.monthlyStartDropdown.setText(
                if (recurrence.monthlyPattern == MonthlyPattern.BY_START_DATE) {
                    fragment.getMonthlyStartLabels()[0]
                } else {
                    fragment.getMonthlyStartLabels()[1]
                },
                false
            )
            fragment.binding.monthlyStartDateRow.visibility =
                if (fragment.getMonthlyStartLabels()
                        .indexOf(fragment.binding.monthlyStartDropdown.text.toString()) == 0)
                    View.VISIBLE
                else
                    View.GONE
            fragment.binding.monthlyWeekdayRow.visibility =
                if (fragment.getMonthlyStartLabels()
                        .indexOf(fragment.binding.monthlyStartDropdown.text.toString()) == 0)
                    View.GONE
                else
                    View.VISIBLE
            fragment.binding.startDateText.text = DateUtils.formatDate(recurrence.startDate, FormatStyle.MEDIUM)
            fragment.binding.startDateText.setOnClickListener(
                RecurrenceDateClickListener(fragment,recurrence,0)
            )
            fragment.binding.endDateText.text = DateUtils.formatDate(recurrence.endDate, FormatStyle.MEDIUM)
            fragment.binding.endDateText.setOnClickListener(
                RecurrenceDateClickListener(fragment,recurrence,1)
            )
            // Only writes when the text differs, so the watcher does not fire needlessly and the
            // cursor is not reset while typing.
            if (fragment.binding.intervalInput.text.toString() != recurrence.interval.toString())
                fragment.binding.intervalInput.setText(recurrence.interval.toString())

            if (fragment.binding.occurrencesInput.text.toString() != recurrence.occurrences.toString())
                fragment.binding.occurrencesInput.setText(recurrence.occurrences.toString())

            // Day labels are set here, and each call rewrites them.
            fragment.binding.sunCheck.text = y1_2.d(1)
            fragment.binding.monCheck.text = y1_2.d(2)
            fragment.binding.tueCheck.text = y1_2.d(3)
            fragment.binding.wedCheck.text = y1_2.d(4)
            fragment.binding.thuCheck.text = y1_2.d(5)
            fragment.binding.friCheck.text = y1_2.d(6)
            fragment.binding.satCheck.text = y1_2.d(7)

            fragment.binding.sunCheck.isChecked = recurrence.weeklySUN
            fragment.binding.monCheck.isChecked = recurrence.weeklyMON
            fragment.binding.tueCheck.isChecked = recurrence.weeklyTUE
            fragment.binding.wedCheck.isChecked = recurrence.weeklyWED
            fragment.binding.thuCheck.isChecked = recurrence.weeklyTHU
            fragment.binding.friCheck.isChecked = recurrence.weeklyFRI
            fragment.binding.satCheck.isChecked = recurrence.weeklySAT

            fragment.binding.monthlyWeekendsDropdown.setText(
                listOf(
                    fragment.getString(R.string.none),
                    fragment.getString(R.string.first_of_month),
                    fragment.getString(R.string.last_of_month),
                    fragment.getString(R.string.all)
                )[MonthlyWeekends.valueOf(recurrence.monthlyWeekends.name).ordinal],
                false
            )

            fragment.binding.monthlyPatternDropdown.setText(
                if (recurrence.monthlyPattern != MonthlyPattern.BY_START_DATE) {
                    // For example, ordinal 3 shows labels[2].
                    fragment.getMonthlyPatternLabels()[
                            MonthlyPattern.valueOf(recurrence.monthlyPattern.name).ordinal - 1
                    ]
                } else {
                    fragment.getMonthlyPatternLabels()[0]
                },
                false
            )
            fragment.binding.monthlyDaysDropdown.setText(
                fragment.getMonthlyDayLabels()[MonthlyDays.valueOf(recurrence.monthlyDays.name).ordinal],
                false
            )
            fragment.binding.endTypeDropdown.setText(
                fragment.getEndTypeLabels()[RecurrenceEndType.valueOf(recurrence.endType.name).ordinal],
                false
            )
            fragment.binding.endDateRow.visibility =
                if (fragment.getEndTypeLabels()
                        .indexOf(fragment.binding.endTypeDropdown.text.toString()) == 0)
                    View.VISIBLE
                else
                    View.GONE
            fragment.binding.occurrencesRow.visibility =
                if (fragment.getEndTypeLabels()
                        .indexOf(fragment.binding.endTypeDropdown.text.toString()) == 0)
                    View.GONE
                else
                    View.VISIBLE
        }

    }

        /**
         * Collects every validation message into one dialog. Only a rule with no messages is
         * counted and saved.
         */
        fun saveRecurrence() {
            var message = getString(R.string.rec_weekly_day_save_complete)
            val recurrence = viewModel.recurrence
            when (recurrence.pattern) {
                RecurrencePattern.WEEKLY -> {
                    val checks = listOf(
                        recurrence.weeklySUN,
                        recurrence.weeklyMON,
                        recurrence.weeklyTUE,
                        recurrence.weeklyWED,
                        recurrence.weeklyTHU,
                        recurrence.weeklyFRI,
                        recurrence.weeklySAT
                    )
                    if (!checks.any { it }) {  // no boxes checked
                        message += "\n " + getString(R.string.rec_select_day_of_week)
                    }
                }
                else -> {}

            }
            if (recurrence.endType == RecurrenceEndType.BY_DATE &&
                DateUtils.startOfDay(recurrence.startDate) > (DateUtils.startOfDay(recurrence.endDate))
            ) {
                val startAfterEnd = getString(R.string.rec_start_after_end_complete)
                message += "\n $startAfterEnd"
            }
            // message still equal to its starting string means no check appended a message. For
            // example, a weekly rule with no day ticked adds a line and leads to the dialog
            // instead.
            if (message == getString(R.string.rec_weekly_day_save_complete)) {
                message = "OK"
            }
            if (message != "OK") {
                // Only react while this screen is the current destination
                if (findNavController().currentDestination?.id ==
                    R.id.recurrence_fragment
                ) {
                    findNavController().navigate(
                        RecurrenceAlertDialogAction(
                            AlertDialogType.NO_ACTION,
                            getString(R.string.solution),
                            message,
                            getString(R.string.ok),
                            "",
                            "",
                            "",
                            "",
                            ""
                        )
                    )
                }
            } else {
                // Occurrences are counted before saving. Up to 5 always saves, 6 to 100 saves only
                // when the flag is set, and above 100 never saves.
                val n = RecurrenceDates.occurrences(recurrence).size
                val gson = Gson()
                // The recurrence and note id travel as JSON strings in the result bundle.
                val recurrenceJson = gson.toJson(recurrence)
                val noteIdJson = gson.toJson(viewModel.calendarNoteId)

                if (n <= 100) {
                    // At most 5 occurrences unless the flag is set
                    if (y1_2.r || n <= 5) {
                        // Anchored to a view in this layout, so it needs a live binding.
                        Snackbar.make(
                            binding.monthlyPatternDropdown,
                            getString(R.string.rec_reccurence_saved, n.toString()),
                            Snackbar.LENGTH_LONG
                        ).show()
                        // A missing "pp_app" value counts as true, so the event is logged by
                        // default.
                        if (UserPreferences.preferences.getBoolean("pp_app", true)) {
                            val bundle = Bundle()
                            bundle.putString("recurrence_event", "saved")
                            firebaseAnalytics.logEvent(
                                "recurrence",
                                bundle
                            )
                        }
                        // The result is posted before navigateUp so the previous screen receives
                        // it when it resumes. The key names must match its listener.
                        setFragmentResult(
                            "request_key_recurrence",
                            bundleOf("bundle_key_recurrence" to recurrenceJson, "bundle_key_calendar_note_id" to noteIdJson)
                        )
                        findNavController().navigateUp()
                    } else {

                        // Skips the message if navigation already left this screen, for example
                        // after a double tap.
                        if (findNavController().currentDestination?.id ==
                            R.id.recurrence_fragment
                        )
                            Snackbar.make(
                                binding.monthlyPatternDropdown,
                                getString(
                                    R.string.rec_limited_free,
                                    n.toString(),
                                    "5"
                                ),
                                Snackbar.LENGTH_LONG
                            ).show()
                    }

                } else {
                    if (findNavController().currentDestination?.id ==
                        R.id.recurrence_fragment
                    )
                        Snackbar.make(
                            binding.monthlyPatternDropdown,
                            getString(
                                R.string.rec_limited_too_many,
                                n.toString(),
                                "100"
                            ),
                            Snackbar.LENGTH_LONG
                        ).show()
                }
            }
    }

}
