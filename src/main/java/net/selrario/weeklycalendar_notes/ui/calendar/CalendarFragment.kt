package net.selrario.weeklycalendar_notes.ui.calendar

import net.selrario.weeklycalendar_notes.UserPreferences

import com.google.android.gms.internal.measurement.y1_2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent
import com.google.gson.Gson
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import net.selrario.weeklycalendar_notes.MainActivity
import net.selrario.weeklycalendar_notes.R
import net.selrario.weeklycalendar_notes.data.CalendarNoteRepository
import net.selrario.weeklycalendar_notes.databinding.FragmentCalendarBinding
import net.selrario.weeklycalendar_notes.model.CalendarNote
import net.selrario.weeklycalendar_notes.model.Recurrence
import net.selrario.weeklycalendar_notes.ui.dialogs.FeedbackDialogType
import app.calendar.handlers.ButtonClickListener
import app.calendar.handlers.CalendarPagerAdapter
import app.calendar.handlers.CalendarResultHandler
import app.calendar.handlers.PageScales
import app.calendar.handlers.ScreenMenuProvider
import app.recurrence.RecurrenceDates
import app.recurrence.CalendarNoteDateUtils
import net.selrario.weeklycalendar_notes.AppPreferences
import app.calendar.DateUtils
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * The pager's position 99 is the week of viewModel.selectedDate, and each page step is seven days.
 */
class CalendarFragment : Fragment(), PurchasesUpdatedListener {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every binding!! use must run between those
     * two calls, or it throws.
     */
    var binding: FragmentCalendarBinding? = null
    val viewModel: CalendarViewModel by viewModels()

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var billingClient: BillingClient
    val productId = "premium_product"
    private val productIds = listOf(
        QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId)
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
    )

    /**
     * Registered in onStart and removed in onStop. Position 101 titles the bar with the
     * week 14 days after selectedDate, and position 97 the week 14 days before.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            viewModel.pageIndex = position
            // page 99 shows the week of the selected date
            (activity as? MainActivity)?.supportActionBar?.title = DateUtils.formatWeekRange(
                DateUtils.addDays(viewModel.selectedDate, (position - 99) * 7)
            )
        }
    }


    /**
     * Handles the "request_key_recurrence" result. The bundle carries the note id and the
     * recurrence as Gson JSON strings.
     */
    class RecurrenceResultListener(private val fragment: CalendarFragment) : (String, Bundle) -> Unit {

        override fun invoke(
            requestKey: String,
            result: Bundle
        ) {
            val itemTypeCalendarNoteId = CalendarNoteIdTypeToken().type
            val itemTypeRecurrence = RecurrenceTypeToken().type
            // Gson is given the TypeToken types so the UUID and the Recurrence are rebuilt from
            // the JSON strings in the bundle.
            val calendarNoteId: UUID = Gson().fromJson(result.getString("bundle_key_calendar_note_id"), itemTypeCalendarNoteId)
            val recurrence: Recurrence = Gson().fromJson(result.getString("bundle_key_recurrence"), itemTypeRecurrence)

            // Uses the fragment's lifecycleScope, not the view's, so the copy keeps running if
            // only the view is torn down.
            fragment.lifecycleScope.launch {
                val repo = CalendarNoteRepository.getInstance()!!
                fragment.copyRecurrenceNotes(repo, calendarNoteId, recurrence)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCalendarBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    fun sendFeedbackEmail() {

        // Falls back to 1 when no run has been counted yet.
        val runNumber: Int = PreferenceManager.getDefaultSharedPreferences(requireContext())
            .getInt("weeklycalendar_notes.run_number_counter", 1)
        val act = if (y1_2.r) 1 else 0

        val supportAddress = "support@app.example"
        val subject = "${resources.getString(R.string.app_name)} 1.24.${runNumber}.${act} - ${getString(R.string.feedback_toolbar_title)}  API${Build.VERSION.SDK_INT}"

        // Uri.encode keeps spaces and symbols in the subject from breaking the mailto URI.
        val emailIntent = Intent(
            Intent.ACTION_SENDTO,
            Uri.parse("mailto:${Uri.encode(supportAddress)}?subject=${Uri.encode(subject)}")
        )

        // Any failure to open the chooser is ignored, so no feedback is sent and nothing is shown.
        try {
            startActivity(Intent.createChooser(emailIntent, getString(R.string.send_feedback)))
        } catch (exception: Exception) {
        }
    }

    fun openUrl(url: String) {
        try {
            val browserIntent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            }
            startActivity(browserIntent)
        } catch (exception: Exception) {
        }
    }

    fun openStoreListing() {
        try {
            // The market: scheme goes to the store app. If no app handles it, the web listing for
            // the same package id is opened instead.
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity?.packageName}"))
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${activity?.packageName}"))
            )
        } catch (exception: Exception) {
        }
    }

    /**
     * A one-time product needs pending purchases enabled here. Once setup succeeds, owned INAPP
     * purchases are queried, so an earlier purchase is picked up again.
     */
    fun createBillingClient(): BillingClient {
        return BillingClient.newBuilder(requireContext())
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .setListener(this)
            .build()
            .also { client ->
                client.startConnection(object : BillingClientStateListener {
                    override fun onBillingServiceDisconnected() {
                    }

                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            val params: QueryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
                            client.queryPurchasesAsync(params) { result, purchases ->
                                if (result.responseCode == BillingClient.BillingResponseCode.OK)
                                    handlePurchases(purchases)
                            }
                        }
                    }
                })
            }
    }

    fun handlePurchases(purchases: List<Purchase>) {

        // Only purchases that contain productId and are in PURCHASED state count. Pending and
        // other products are skipped.
        for (purchase in purchases) {
            if (purchase.products.any { it == productId }) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    // Unacknowledged purchases are acknowledged first; the Pro flag is set once acknowledged.
                    if (!purchase.isAcknowledged) {
                        val params = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()

                        billingClient.acknowledgePurchase(params) { billingResult ->
                            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                y1_2.r = true

                                PreferenceManager.getDefaultSharedPreferences(requireContext())
                                    .edit()
                                    .putBoolean("weeklycalendar_notes.act", true).apply()
                            }
                        }
                    } else {
                        y1_2.r = true

                        PreferenceManager.getDefaultSharedPreferences(requireContext())
                            .edit()
                            .putBoolean("weeklycalendar_notes.act", true).apply()
                    }
                }
            }
        }
    }

    /**
     * OK with a list is handled directly. Canceled purchases and errors fall through with no
     * effect.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val responseCode = billingResult.responseCode
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            handlePurchases(purchases)
            return
        }
        // When the item is already owned, owned purchases are queried again so ownership is
        // applied through handlePurchases.
        if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
            billingClient.queryPurchasesAsync(params) { result, ownedPurchases ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    handlePurchases(ownedPurchases)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistered before binding is nulled, because the callback was registered on this
        // pager.
        binding!!.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Saves the page so that onResume and applyNotes can return the pager to it.
        viewModel.pageIndex = binding!!.pager.currentItem
    }

    override fun onResume() {
        super.onResume()

        (activity as MainActivity).supportActionBar?.title = DateUtils.formatWeekRange(
            DateUtils.addDays(
                viewModel.selectedDate,
                (viewModel.pageIndex - 99) * 7
            )
        )

        // A new billing client is built and connected on every resume.
        billingClient = createBillingClient()

        val window: Window = (activity as AppCompatActivity).window

        // Only applied up to API 34. From API 35 the status bar colour is not set here.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            window.statusBarColor = requireContext().getColor(R.color.status_bar)
        }

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // From API 30 the insets controller sets the status bar icon style. Older versions use
            // the deprecated systemUiVisibility flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsetsControllerCompat(window, window.decorView)
                    .isAppearanceLightStatusBars = false
            } else {
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }

        // setFragmentResultListener replaces any listener already set for the same key, so
        // registering again on each resume does not stack handlers.
        setFragmentResultListener("request_key_delete_all_calendar_note_ui_update") { _, _ ->
            requestOneTimeUiUpdate()
        }

        setFragmentResultListener("request_key_result_calendar_date", CalendarResultHandler(this, 3))

        setFragmentResultListener("request_key_about_terms_and_conditions", CalendarResultHandler(this, 4))

        setFragmentResultListener("request_key_about_privacy_policy", CalendarResultHandler(this, 5))

        setFragmentResultListener("request_key_about_privacy_settings", CalendarResultHandler(this, 6))

        setFragmentResultListener("request_key_about_users_guide", CalendarResultHandler(this, 7))

        setFragmentResultListener("request_key_like", CalendarResultHandler(this, 8))

        setFragmentResultListener("request_key_rate", CalendarResultHandler(this, 0))

        setFragmentResultListener("request_key_feedback") { _, _ ->
            sendFeedbackEmail()
        }

        // The counter starts at 1, so the first counted resume stores 2.
        val runNumberCounter = PreferenceManager.getDefaultSharedPreferences(requireContext())
            .getInt("weeklycalendar_notes.run_number_counter", 1) + 1
        PreferenceManager.getDefaultSharedPreferences(requireContext())
            .edit()
            .putInt("weeklycalendar_notes.run_number_counter", runNumberCounter).apply()

        // Counted only while y1_2.r is true. The rating rule below checks for exactly 4 such runs.
        if (y1_2.r) {
            val runNumberWithAct = PreferenceManager.getDefaultSharedPreferences(requireContext())
                .getInt("weeklycalendar_notes.run_number_with_act", 0) + 1
            PreferenceManager.getDefaultSharedPreferences(requireContext())
                .edit()
                .putInt("weeklycalendar_notes.run_number_with_act", runNumberWithAct).apply()
        }

        val runCount = PreferenceManager.getDefaultSharedPreferences(requireContext())
            .getInt("weeklycalendar_notes.run_number_counter", 1)

        // Analytics are sent only while UserPreferences.preferences's "pp_app" is true (the default is true), and only
        // once the counter exceeds 15.
        if (UserPreferences.preferences.getBoolean("pp_app", true) && runCount > 15) {
            val runCountEvent = "COUNT_APP_RUN_${
                PreferenceManager.getDefaultSharedPreferences(requireContext())
                    .getInt("weeklycalendar_notes.run_number_counter", 1)
            }"
            firebaseAnalytics.logEvent(runCountEvent) { param("app_run_count", runCountEvent) }

            if (y1_2.r) {
                firebaseAnalytics.logEvent("app_type_pro") { param("app_type", "app_type_pro") }
            } else {
                firebaseAnalytics.logEvent("app_type_long_free") { param("app_type", "app_type_long_free") }
            }

            val noteCount = PreferenceManager.getDefaultSharedPreferences(requireContext())
                .getInt("weeklycalendar_notes.count_of_notes", 0)
            if (noteCount != 0) {
                firebaseAnalytics.logEvent("COUNT_NOTES_$noteCount") { param("note_count", "saved") }
            }

            val language = getString(R.string.language_code)
            firebaseAnalytics.logEvent("lng_$language") { param("language", "settings") }

            val mode = if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) "MODE_DARK" else "MODE_LIGHT"
            firebaseAnalytics.logEvent("mode_$mode") { param("mode_settings", "settings") }

            val fontSizes: List<Float> = PageScales.getScales()
            val fontSizeIndex = AppPreferences.preferences.getString("calendar_font_size_modifier", "1")
            // The stored string is an index into PageScales.getScales(). The default "1" picks the
            // second entry.
            val fontSize = fontSizes[fontSizeIndex?.toInt() ?: 1]
            // This is an exact float match, so any modifier other than these five is logged as
            // "other".
            val fontSizeName = when (fontSize) {
                0.7f -> "very_small"
                0.85f -> "small"
                1.0f -> "medium"
                1.15f -> "large"
                1.3f -> "very_large"
                else -> "other"
            }
            firebaseAnalytics.logEvent(fontSizeName) { param("font_size_settings", "settings") }

            val firstDayIndex = AppPreferences.preferences.getString("calendar_first_day_of_the_week", "0")
            // The stored string is an ordinal into FirstDayOfWeek.values(). The default "0" picks
            // the first constant.
            val firstDayOfWeek = FirstDayOfWeek.values()[firstDayIndex?.toInt() ?: 0]
            val firstDayName = when (firstDayOfWeek) {
                FirstDayOfWeek.SUNDAY -> "SUNDAY"
                FirstDayOfWeek.MONDAY -> "MONDAY"
            }
            firebaseAnalytics.logEvent("first_day_of_week_$firstDayName") { param("first_week_of_string_settings", "settings") }

            firebaseAnalytics.logEvent("pp_appr_t") { param("report", "pp_appr_t") }
        }

        val weeklyNotesPrefs = PreferenceManager.getDefaultSharedPreferences(requireContext())

        val need_rate: Boolean = weeklyNotesPrefs.getBoolean("weeklycalendar_notes.need_rate", false)
        val run_number: Int = weeklyNotesPrefs.getInt("weeklycalendar_notes.run_number_counter", 1)
        val new_note_amount: Int = weeklyNotesPrefs.getInt("new_note_amount_key", 0)
        val rate_dialog_already_shown: Boolean = weeklyNotesPrefs.getBoolean("weeklycalendar_notes.rate_dialog_already_shown", false)
        val run_number_with_act: Int = weeklyNotesPrefs.getInt("weeklycalendar_notes.run_number_with_act", 0)

        // With 35, the periodic branch fires when run_number is 34, 69, 104, and so on. A true
        // need_rate blocks every branch.
        val dialogShownAtRunNumber = 35

        // The rating dialog is offered periodically, after enough new notes, or to Pro users after a few runs.
        val shouldShowDialog = !need_rate && ((run_number + 1) % dialogShownAtRunNumber == 0 || (!rate_dialog_already_shown && new_note_amount >= 8) || (run_number > 7 && run_number_with_act == 4))
        if (shouldShowDialog) {
            // Advances the run counter once more on top of the increment earlier in this resume.
            PreferenceManager.getDefaultSharedPreferences(requireContext())
                .edit()
                .putInt("weeklycalendar_notes.run_number_counter", run_number + 1).apply()

            PreferenceManager.getDefaultSharedPreferences(requireContext())
                .edit()
                .putBoolean("weeklycalendar_notes.rate_dialog_already_shown", true).apply()

            // Navigates only from calendarFragment, because NavController rejects an action that
            // the current destination does not define. The flags above are written even when no
            // dialog is shown.
            val currentDestination = findNavController().currentDestination
            if (currentDestination != null && currentDestination.id == R.id.calendarFragment) {
                val navController = findNavController()
                val feedbackDialogType: FeedbackDialogType = FeedbackDialogType.LIKE
                val title = getString(R.string.would_you_like_to_leave_a_rating_on_the_google_play_store_listing_title)
                val yes = getString(R.string.yes)
                    .uppercase(Locale.getDefault())
                val no = getString(R.string.no).uppercase(Locale.getDefault())
                navController.navigate(
                    CalendarFragmentDirections.actionCalendarFragmentToFeedbackDialogFragment(feedbackDialogType, title, yes, no)
                )
            }
        }

        binding!!.fab.setOnClickListener(ButtonClickListener(0, this))

        if (UserPreferences.preferences.getBoolean("pp_app", true)) {
            firebaseAnalytics.logEvent("VERSION_1_20") { param("version_1_20", "VERSION_1_20") }
        }

        setFragmentResultListener("request_key_recurrence", RecurrenceResultListener(this))
        requestOneTimeUiUpdate()
    }

    /**
     * Replaces one note with a series: the original is deleted, then one copy is added for each
     * date that RecurrenceDates builds.
     */
    suspend fun copyRecurrenceNotes(repository: CalendarNoteRepository, noteId: UUID, recurrence: Recurrence) {
        val originalNote = repository.database.calendarNoteDao().getNote(noteId)
        val originalNoteCalendarDate: Date = CalendarNoteDateUtils.toDate(originalNote)
        // The original's date is read before it is deleted. The copies keep its hour and minute.
        repository.deleteNote(originalNote)

        val list = ArrayList<CalendarNote>()
        for (date in RecurrenceDates.occurrences(recurrence)) {
            val newDate = DateUtils.toCalendarDate(date, DateUtils.getHour(originalNoteCalendarDate), DateUtils.getMinute(originalNoteCalendarDate))

            // Each copy gets a fresh id and shares recurrence.recurrenceId, so the series can be found as a
            // group.
            list.add(originalNote.copy(
                    id = UUID.randomUUID(),
                    calendarDate = newDate,
                    isRecurring = true,
                    recurringId = recurrence.recurrenceId
                ))
        }

        // All copies are inserted in one call.
        repository.database.calendarNoteDao().addAllNote(list)
    }

    override fun onStart() {
        super.onStart()
        binding!!.pager.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onStop() {
        super.onStop()
        binding!!.pager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Rebuilds the pager from a full note list. It also records the note count, which onResume
     * later logs.
     */
    fun applyNotes(notes: List<CalendarNote>) {
        // Position 0 is not saved, so the stored page index survives a pager that has not been
        // positioned yet.
        if (binding!!.pager.currentItem != 0) {
            viewModel.pageIndex = binding!!.pager.currentItem
        }

        PreferenceManager.getDefaultSharedPreferences(requireContext())
            .edit()
            .putInt("weeklycalendar_notes.count_of_notes", notes.size).apply()

        // A year below 100 means a note's date was converted wrongly.
        if (notes.any { it.calendarDate.dYear < 100 }) {
            if (UserPreferences.preferences.getBoolean("pp_app", true)) {
                firebaseAnalytics.logEvent("DATE_CONV_ERR") { param("date_conv_err", "DATE_CONV_ERR") }
            }
        }

        // Notes are passed sorted by calendarDate. Replacing the adapter resets the pager's
        // position.
        binding!!.pager.adapter = CalendarPagerAdapter(
            this,
            CalendarConfig(),
            viewModel.selectedDate,
            notes.sortedBy { CalendarNoteDateUtils.toDate(it) }
        )
        // Jumps back to the saved week without animating.
        binding!!.pager.setCurrentItem(viewModel.pageIndex, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before onResume, which logs through this lateinit field.
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())

        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least STARTED, and resumes collecting on each
            // restart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.notes.asStateFlow().collect {
                    applyNotes(it)
                }
            }
        }

        (activity as AppCompatActivity).supportActionBar?.show()
        // The menu is tied to the view lifecycle and shown only while the fragment is RESUMED.
        requireActivity().addMenuProvider(ScreenMenuProvider(0, this), viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Redraws the pager once from the notes the view model holds now.
     */
    fun requestOneTimeUiUpdate() {
        applyNotes(viewModel.notes.value)
    }
}
