/*
 * Shows one page of calendar notes, filtered and grouped under day or week header entries, with
 * filter chips, sort buttons, swipe handlers, stat counts and a multiple-selection mode. While the
 * view is STARTED, the view model's notes flow is collected into NoteListLoadCallback.
 * updateNoteList filters and sorts a list, inserts header entries, then builds a new adapter and
 * refreshes the counts. Helper listener classes receive this fragment or its binding and share
 * state through public fields such as multipleSelectionMode, selectedNotes, scrollPosition and
 * pendingScroll. The binding is usable only between onCreateView and onDestroyView, and every `!!`
 * access outside that window throws.
 */
package net.selrario.weeklycalendar_notes.ui.calendarnotelist


import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.calendar.handlers.CalendarClickListener
import app.calendar.handlers.PageScales
import com.google.firebase.analytics.FirebaseAnalytics
import net.selrario.weeklycalendar_notes.databinding.NoteListBinding
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.launch
import net.selrario.weeklycalendar_notes.MainActivity
import net.selrario.weeklycalendar_notes.R
import net.selrario.weeklycalendar_notes.model.CalendarNote
import net.selrario.weeklycalendar_notes.model.CalendarNotePriority
import net.selrario.weeklycalendar_notes.model.CalendarNoteStatus
import net.selrario.weeklycalendar_notes.model.CalendarNoteType
import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.CalendarNoteDetailsPageType
import app.valtefen.nav.BackCallbackHolder
import app.valtefen.nav.CalendarNoteDetailsAction
import app.valtefen.nav.ChipClickListener
import app.valtefen.nav.NavigationClickListener
import app.valtefen.nav.NoteListAdapter
import app.valtefen.nav.NoteListFragmentArgs
import app.valtefen.nav.NoteListLoadCallback
import app.valtefen.nav.NoteListViewModelFactory
import app.valtefen.nav.NoteSelectionFilter
import app.valtefen.nav.SwipeCallback
import app.valtefen.nav.ToggleCheckListener
import app.recurrence.CalendarNoteDateUtils
import net.selrario.weeklycalendar_notes.model.NoteColors
import net.selrario.weeklycalendar_notes.AppPreferences
import net.selrario.weeklycalendar_notes.UserPreferences.preferences as userPreferences
import app.ui.NoteClickListener
import app.calendar.DateUtils
import app.calendar.ViewUtils

class NoteListFragment : Fragment() {
    @JvmField
    var binding: NoteListBinding? = null
    lateinit var noteListAdapter: NoteListAdapter
    /**
     * Both delegates are lazy, so args is resolved on the first access to the view model, which
     * then gets the page date from the navigation arguments.
     */
    val viewModel: NoteListViewModel by viewModels { NoteListViewModelFactory(args.listPageDate) }
    /**
     * Assigned in onViewCreated, which runs before onResume reads it to log events.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics
    @JvmField
    var multipleSelectionMode = false
    @JvmField
    val selectedNotes = ArrayList<CalendarNote>()
    /**
     * Paired with pendingScroll: when the flag is set, the next updateNoteList scrolls to this
     * position once and clears the flag, so later updates keep the user's scroll.
     */
    var scrollPosition = 0
    val args: NoteListFragmentArgs by navArgs()
    var pendingScroll = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with the fragment as lifecycle owner, so the dispatcher only calls it while
        // the fragment is started and removes it when the fragment is destroyed.
        val callback = BackCallbackHolder(this@NoteListFragment)
        requireActivity().onBackPressedDispatcher.addCallback(this@NoteListFragment, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = NoteListBinding.inflate(inflater, container, false)
        binding.let { this.binding = it }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view hierarchy is not kept alive by the fragment
        // instance.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard when leaving the page; if either the view or the activity is
        // already gone there is no window token to use, so nothing is done.
        val view = view
        if (view != null) {
            val activity = activity
            if (activity != null) {
                (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    view.windowToken,
                    0
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The analytics event is logged only while the "pp_app" preference is true, which is its
        // default when unset.
        userPreferences.getBoolean("pp_app", true).let { if (it) firebaseAnalytics.logEvent("notes_list_page", Bundle().apply { putString("notes_list", "page") }) }
        val window: Window = (activity as AppCompatActivity).window
        // Status bar tinting happens only up to API 34. On 30–34 the insets controller turns light
        // status-bar icons off; below 30 the first assignment replaces all system UI flags, and
        // the second adds the light navigation bar flag to it.
        if (android.os.Build.VERSION.SDK_INT <= 34) {
            window.statusBarColor = requireContext().getColor(R.color.transparent)
        }
        if (android.os.Build.VERSION.SDK_INT <= 34) {
            if (android.os.Build.VERSION.SDK_INT >= 30) {
                WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
            } else {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Created here, before onResume, which depends on it being initialised.
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        (activity as AppCompatActivity).supportActionBar?.show()
        (activity as MainActivity).supportActionBar?.title = if (binding!!.toggleGroup.checkedButtonId == binding!!.dayButton.id)
            DateUtils.formatWeekRangeOrDefault(viewModel.date) else getString(R.string.note_list).uppercase()
        // Two swipe handlers on the same RecyclerView, told apart only by the last argument. Each
        // gets its own ItemTouchHelper.
        val leftSwipeCallback = SwipeCallback(this, binding!!.recyclerView, 0)
        val rightSwipeCallback = SwipeCallback(this, binding!!.recyclerView, 1)
        ItemTouchHelper(leftSwipeCallback).attachToRecyclerView(binding!!.recyclerView)
        ItemTouchHelper(rightSwipeCallback).attachToRecyclerView(binding!!.recyclerView)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(
            context
        )
        // Text sizes go through applyFontSize so they follow the font size preference: 16 for the
        // title, 14 for the stat labels and counts.
        binding!!.let {
            applyFontSize(it.titleView, 16f)
        }
        val statTexts = arrayOf(binding!!.completedLabel, binding!!.completedCount, binding!!.inProgressLabel, binding!!.inProgressCount, binding!!.typeLabel, binding!!.defaultCount)
        statTexts.forEach {
            applyFontSize(it, 14f)
        }
        // Each icon gets 18dp scaled by the app scale. For example, if dpToPx returns 36 and
        // scale() is 1.5, width and height become 54 pixels.
        arrayOf(binding!!.leadingIcon, binding!!.middleIcon, binding!!.trailingIcon).forEach {
            it.layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                width = (ViewUtils.dpToPx(18, it.context) * AppPreferences.scale()).toInt()
                height = (ViewUtils.dpToPx(18, it.context) * AppPreferences.scale()).toInt()
            }
        }
        // Tied to the view lifecycle and RESUMED, so the menu items exist only while this view is
        // resumed and are removed when it is destroyed.
        requireActivity().addMenuProvider(NoteListMenuProvider(this), viewLifecycleOwner,
            Lifecycle.State.RESUMED)
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle restarts collection each time the view reaches STARTED and cancels
            // it when the view stops, so no list is delivered to a stopped page.
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED
            ) { viewModel.notes.collect(NoteListLoadCallback(this@NoteListFragment, 0)) }
        }
        binding!!.toggleGroup.addOnButtonCheckedListener(ToggleCheckListener(binding!!, this))
        // Previous and next share the same listener kind (mode 0); the two navigation buttons use
        // modes 1 and 2.
        arrayOf(binding!!.prevButton, binding!!.nextButton).forEach {
            it.setOnClickListener(NavigationClickListener(this, 0)) }
        binding!!.navigationButton1.setOnClickListener(NavigationClickListener(this, 1))
        binding!!.navigationButton2.setOnClickListener(NavigationClickListener(this, 2))
        // The filter panel is shown by default and the stat panel is hidden by default. Each
        // icon's foreground is white while its panel is shown and icon_select otherwise.
        binding!!.filterPanel.visibility = if (userPreferences.getBoolean("show_filter_in_note_list", true)) View.VISIBLE else View.GONE
        binding!!.statPanel.visibility = if (userPreferences.getBoolean("show_stat_in_note_list", false)) View.VISIBLE else View.GONE
        binding!!.filterIcon.let {
            it.foreground = if (userPreferences.getBoolean("show_filter_in_note_list", true)) ColorDrawable(it.context.getColor(R.color.white)) else ColorDrawable(it.context.getColor(R.color.icon_select))
            it.setOnClickListener(ChipClickListener(binding!!, it, this))
        }
        binding!!.statIcon.let {
            it.foreground = if (userPreferences.getBoolean("show_stat_in_note_list", false)) ColorDrawable(it.context.getColor(R.color.white)) else ColorDrawable(it.context.getColor(R.color.icon_select))
            it.setOnClickListener(NoteClickListener(3, binding!!, it))
        }
        // Each sort button's listener gets its child index within sortGroup, so reordering the
        // buttons in the layout changes which sort each one selects.
        binding!!.sortGroup.children.forEachIndexed { index, radioButton: View ->
            radioButton.setOnClickListener(
                CalendarClickListener(
                    this,
                    radioButton,
                    index,
                    1
                )
            )
        }
        binding!!.colorChip.let {
            // A colorFilter of -1 means no color filter. Any other value indexes
            // NoteColors.colors, and the chip then shows as checked with a close icon.
            it.isCloseIconVisible = viewModel.colorFilter != -1
            it.isChecked = it.isCloseIconVisible
            it.setChipBackgroundColorResource(if (it.isCloseIconVisible) NoteColors.colors[viewModel.colorFilter] else R.color.gray3)
        }
        // The color choice row starts hidden on every view creation, whatever the current filter.
        binding!!.colorChipRow.visibility = View.GONE
        binding!!.colorChip.setOnClickListener(ChipClickListener(binding!!.colorChip, binding!!, this))
        binding!!.priorityChip.let {
            it.isCloseIconVisible = viewModel.priorityFilter != CalendarNotePriority.NONE
            it.isChecked = it.isCloseIconVisible
            // The label is picked at ordinal minus one, so an ordinal of 2 selects the medium
            // label. The branch is skipped for NONE, which keeps the index from going negative.
            if (it.isCloseIconVisible) it.text = arrayOf(getString(R.string.low), getString(
                R.string.medium), getString(R.string.high))[viewModel.priorityFilter.ordinal - 1]
        }
        binding!!.priorityChip.setOnClickListener(ChipClickListener(binding!!.priorityChip, this, binding!!, 2))
        binding!!.statusChip.let {
            it.isCloseIconVisible = viewModel.statusFilter != CalendarNoteStatus.NONE
            it.isChecked = it.isCloseIconVisible
            // Same scheme as priority over five status labels: an ordinal of 4 selects the
            // completed label.
            if (it.isCloseIconVisible) it.text = arrayOf(getString(R.string.not_start), getString(
                R.string.in_progress), getString(R.string.on_hold), getString(R.string.completed), getString(R.string.waiting))[viewModel.statusFilter.ordinal - 1]
        }
        binding!!.statusChip.setOnClickListener(ChipClickListener(binding!!.statusChip, this, binding!!, 0))
    }

    /**
     * Navigates only while the note list is the current destination. A call arriving after
     * navigation has already left it, such as a quick second tap, does nothing.
     */
    fun navigateToNewNote() {
        val currentDestination = findNavController().currentDestination
        if (currentDestination != null) {
                if (currentDestination.id == R.id.nav_calendar_note_list) {
                    // The new note gets a fresh random id and the page's date from the view model.
                    val action = CalendarNoteDetailsAction(
                        CalendarNoteDetailsPageType.NEW_NOTE,
                        UUID.randomUUID(),
                        viewModel.date
                    )
                    findNavController().navigate(action)
                }
        }
    }

    fun exitMultipleSelection() {
        // Notifies whatever listens under this request key that selection mode has ended, then
        // restores the normal title.
        setFragmentResult("request_key_multiple_selection_off_menu_update", bundleOf("" to ""))
            (activity as MainActivity).supportActionBar?.title =
                if (binding!!.toggleGroup.checkedButtonId == binding!!.dayButton.id)
                    DateUtils.formatWeekRangeOrDefault(viewModel.date) else getString(
                    R.string.note_list
                ).uppercase()
        // The selection list is cleared here, which is why deleteSelectedNotes callers hand over a
        // copy.
        multipleSelectionMode = false
        selectedNotes.clear()
    }

    fun requestListAndUpdateUi() {
        // Hands the view model's current list over once, in the view's lifecycle scope (not tied
        // to STARTED).
        viewLifecycleOwner.lifecycleScope.launch {
            NoteListLoadCallback(this@NoteListFragment, 1).emit(viewModel.notes.value)
         }
    }

    suspend fun deleteSelectedNotes(notes: List<CalendarNote>) {
        // The given notes are deleted: callers pass a copy, since selectedNotes is cleared when
        // selection mode ends. Callers must run this from a coroutine.
        this@NoteListFragment.viewModel.repository.database.calendarNoteDao().deleteNoteList(notes)
    }

    /** Puts the given notes back, as after undoing a delete. */
    fun restoreNotes(notes: List<CalendarNote>) = NoteClickListener(4, notes, this).onClick(null)

    companion object {
        // Called with a full list from the view model. It needs a live binding, so it must only
        // run while the view exists.
        @JvmStatic
        fun updateNoteList(fragment: NoteListFragment, list: List<CalendarNote>) {
            val binding = fragment.binding!!
            // The four selection filters run in order and must all accept a note. The date cut
            // then keeps notes on or after the start of the page day in day mode, or the start of
            // the page week otherwise. The result is sorted by date.
            var filteredList = list.asSequence()
                .filter { NoteSelectionFilter(fragment, 3).invoke(it) as Boolean }
                .filter { NoteSelectionFilter(fragment, 4).invoke(it) as Boolean }
                .filter { NoteSelectionFilter(fragment, 5).invoke(it) as Boolean }
                .filter { NoteSelectionFilter(fragment, 6).invoke(it) as Boolean }
                .filter {
                    if (binding.toggleGroup.checkedButtonId == binding.dayButton.id)
                        CalendarNoteDateUtils.toDate(it) >= DateUtils.startOfDay(fragment.viewModel.date)
                    else
                        CalendarNoteDateUtils.toDate(it) >= DateUtils.startOfWeek(fragment.viewModel.date) }
                .sortedWith(compareBy { CalendarNoteDateUtils.toDate(it) })
                .toMutableList()

            // One INFO header entry per distinct day (day mode) or week (week mode)
            filteredList.addAll(filteredList.map {
                    // Notes on the same day, or in the same week, map to one start-of-day value,
                    // so distinct yields one header each. For example, three Monday notes and one
                    // Wednesday note give two headers in day mode.
                    if (binding.toggleGroup.checkedButtonId == binding.dayButton.id)
                        DateUtils.startOfDay(CalendarNoteDateUtils.toDate(it))
                    else
                        DateUtils.startOfDay(DateUtils.startOfWeek(CalendarNoteDateUtils.toDate(it))) }
                .distinct()
                .map { date -> CalendarNote(
                    UUID.randomUUID(),
                    DateUtils.formatWeekRangeOrDefault(date)
                    , if (binding.toggleGroup.checkedButtonId == binding.dayButton.id)
                            "${SimpleDateFormat("EEE", Locale.getDefault()).apply { timeZone = TimeZone.getDefault() }.format(date).uppercase()} ${SimpleDateFormat("d", Locale.getDefault()).apply { timeZone = TimeZone.getDefault() }.format(date)}"
                        else "${fragment.getString(R.string.week).uppercase()} ${
                            DateUtils.resolveWeekOfYear(date, null, null, 3, null)}"
                    , type = CalendarNoteType.INFO, calendarDate = DateUtils.toCalendarDate(date, 0, 0)) })

            // Headers were appended at the end, so the list is re-sorted to place them among the
            // notes. sortedWith is stable, so the second comparator decides the order and the
            // first only breaks its ties.
            filteredList = filteredList.sortedWith(DateUtils.compareWithinDay)
                .sortedWith(DateUtils.compareAcrossDays).toMutableList()

            // A new adapter is built on every update. A tap opens the note or, in selection mode,
            // toggles it; a long-press selects it.
            fragment.noteListAdapter =
                NoteListAdapter(fragment, filteredList, NoteSelectionFilter(fragment, 0), NoteSelectionFilter(fragment, 1))
            // The adapter is replaced whenever a list arrives, so the list's scroll position is
            // restored only through the pendingScroll path.
            binding.recyclerView.adapter = fragment.noteListAdapter
            if (fragment.pendingScroll) {
                val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                ViewUtils.scrollToPositionAndSettle(layoutManager, fragment.scrollPosition)
               fragment.pendingScroll = false
            }

            // Counts are taken from the displayed list, so they reflect the active filters and
            // date cut. Header entries have type INFO and are not counted as DEFAULT.
            binding.completedCount.text = filteredList.count { it.status == CalendarNoteStatus.COMPLETED}.toString()
            binding.inProgressCount.text = filteredList.count { it.status == CalendarNoteStatus.IN_PROGRESS}.toString()
            binding.defaultCount.text = filteredList.count { it.type == CalendarNoteType.DEFAULT}.toString()
        }

        // The preference holds an index into PageScales, "1" when unset. A non-numeric value makes
        // toInt throw. If scales[2] were 1.25, a size of 16 would become 20 dip.
        fun applyFontSize(view: TextView, originalSize: Float) {
            val scales = PageScales.getScales()
            val index = AppPreferences.preferences.getString("calendar_font_size_modifier", "1")?.toInt() ?: 1
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, originalSize * scales[index])
        }
    }
}
