/*
 * Builds one page of a paged weekly calendar. From its page index and a center date it works out
 * which week to show, writes the week number into the header and labels seven day columns. It then
 * fills each day's cell with a card for every note dated on that day. onCreate must read the
 * arguments before onCreateView uses pageIndex and centerDate, and the caller must assign notes
 * before the view is built. Each card is assembled in code as a header row (title and optional
 * time), an optional body, and a footer of priority, recurrence, progress and status indicators.
 * The companion holds a week start date shared by all pages and the font-scaling helper that every
 * text view here goes through.
 */
package app.calendar.handlers

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import net.selrario.weeklycalendar_notes.AppPreferences
import app.calendar.DateUtils
import app.calendar.ViewUtils
import app.recurrence.CalendarNoteDateUtils
import app.ui.NoteClickListener
import net.selrario.weeklycalendar_notes.MainApplication
import net.selrario.weeklycalendar_notes.R
import net.selrario.weeklycalendar_notes.model.CalendarNote
import net.selrario.weeklycalendar_notes.model.CalendarNotePriority
import net.selrario.weeklycalendar_notes.model.CalendarNoteStatus
import net.selrario.weeklycalendar_notes.ui.calendar.CalendarConfig
import net.selrario.weeklycalendar_notes.ui.calendar.NoteContextMenuListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * One page of the week pager; each instance keeps its own page index, center date and note list,
 * while weekStartDate in the companion is shared by every instance.
 */
class CalendarWeekFragment : Fragment() {

    /**
     * Read from "arg_page_index" in onCreate, falling back to 0 when the fragment has no
     * arguments.
     */
    var pageIndex = 0
    var centerDate: Date = Date()
    @JvmField
    var notes: List<CalendarNote> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageIndex = arguments?.getInt("arg_page_index") ?: 0
        // Requires the date argument: when arguments or the entry is absent, null is cast to a
        // non-null Date and the cast throws.
        centerDate = arguments?.getSerializable("arg_calendar_center_page_date") as Date
        val calendarConfig = arguments?.getParcelable<CalendarConfig>("arg_calendar_config")
            ?: CalendarConfig()
    }

    /**
     * Builds the whole page in one pass: week header, day labels, border widths, note cards per
     * day, previous-buttons, then the summary section; nothing is cached between calls, so each
     * new view is rebuilt from notes.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.calendar_view_week_layout, container, false)
        // Page 100 shows the week of centerDate; every other page is shifted by whole weeks.
        weekStartDate = DateUtils.addDays(centerDate, (pageIndex - 100) * 7)
        // Day index i in the loops below is startDate plus i days and is matched to views in list
        // order, so whatever day startOfWeek returns is shown in the Sunday views.
        val startDate = DateUtils.startOfWeek(weekStartDate)

        val headerView = rootView.findViewById<TextView>(R.id.week_of_the_year)
        // Uppercased localized "week" label, a space, then the number resolveWeekOfYear gives for
        // the first day of the shown week.
        headerView.text =
            "${getString(R.string.week_small).uppercase(Locale.ROOT)} ${DateUtils.resolveWeekOfYear(startDate, null, null, 3, null)}"
        applyTextScale(headerView, 16f)

        val dayViews = listOf(
            rootView.findViewById<TextView>(R.id.sunday_date),
            rootView.findViewById<TextView>(R.id.monday_date),
            rootView.findViewById<TextView>(R.id.tuesday_date),
            rootView.findViewById<TextView>(R.id.wednesday_date),
            rootView.findViewById<TextView>(R.id.thursday_date),
            rootView.findViewById<TextView>(R.id.friday_date),
            rootView.findViewById<TextView>(R.id.saturday_date)
        )

        dayViews.forEachIndexed { index, dayView ->
            val day = DateUtils.addDays(startDate, index)
            // A new formatter is built for each day and pattern; "EEE" gives the abbreviated
            // weekday name in the device locale and "d" the unpadded day of month, so a label
            // reads like "MON 7" after uppercasing.
            val dayOfWeek = SimpleDateFormat("EEE", Locale.getDefault()).apply {
                timeZone = TimeZone.getDefault()
            }.format(day).uppercase(Locale.ROOT)
            val dayOfMonth = SimpleDateFormat("d", Locale.getDefault()).apply {
                timeZone = TimeZone.getDefault()
            }.format(day)
            dayView.text = "$dayOfWeek $dayOfMonth"
            applyTextScale(dayView, 14f)

            // Only today's label gets the highlight colors; the other labels keep the colors from
            // the freshly inflated layout.
            if (DateUtils.isToday(day)) {
                dayView.setTextColor(dayView.context.getColor(R.color.text_white_for_todays_date))
                dayView.setBackgroundColor(rootView.context.getColor(R.color.background_for_todays_date))
            }
        }

        // Eight containers: the seven day columns plus the section for notes without a due date,
        // so the border setting applies to that section too.
        val shapes = listOf(
            rootView.findViewById<ConstraintLayout>(R.id.shape_sunday),
            rootView.findViewById<ConstraintLayout>(R.id.shape_monday),
            rootView.findViewById<ConstraintLayout>(R.id.shape_tuesday),
            rootView.findViewById<ConstraintLayout>(R.id.shape_wednesday),
            rootView.findViewById<ConstraintLayout>(R.id.shape_thursday),
            rootView.findViewById<ConstraintLayout>(R.id.shape_friday),
            rootView.findViewById<ConstraintLayout>(R.id.shape_saturday),
            rootView.findViewById<ConstraintLayout>(R.id.shape_notes_without_dueDate)
        )

        // The setting is stored as a string; a value that is not a number makes toInt throw.
        val borderThickness =
            AppPreferences.preferences.getString("calendar_border_thickness_value", "0")?.toInt() ?: 0
        // Setting 1 gives 3px and 2 gives 5px; 0, the default, or any other value gives 1px, which
        // leaves the layout borders as they are.
        val borderPx = when (borderThickness) {
            1 -> 3
            2 -> 5
            else -> 1
        }

        // Margins of 1px in the layout are the borders that follow the thickness setting.
        shapes.forEach { shape ->
            val params = shape.layoutParams as ViewGroup.MarginLayoutParams
            // Each side is checked on its own, so a margin of 0 or of 8 in the layout is left
            // untouched and only the 1px sides change.
            if (params.rightMargin == 1) {
                params.rightMargin = borderPx
            }
            if (params.topMargin == 1) {
                params.topMargin = borderPx
            }
            if (params.leftMargin == 1) {
                params.leftMargin = borderPx
            }
            if (params.bottomMargin == 1) {
                params.bottomMargin = borderPx
            }
        }

        val cells = listOf(
            rootView.findViewById<LinearLayout>(R.id.sunday_cell),
            rootView.findViewById<LinearLayout>(R.id.monday_cell),
            rootView.findViewById<LinearLayout>(R.id.tuesday_cell),
            rootView.findViewById<LinearLayout>(R.id.wednesday_cell),
            rootView.findViewById<LinearLayout>(R.id.thursday_cell),
            rootView.findViewById<LinearLayout>(R.id.friday_cell),
            rootView.findViewById<LinearLayout>(R.id.saturday_cell)
        )

        // A note lands in a cell only when its date is the same day as that cell; notes outside
        // this week appear in no cell.
        cells.forEachIndexed { index, cell ->
            val day = DateUtils.addDays(startDate, index)
            val dayNotes = notes.filter {
                DateUtils.isSameDay(CalendarNoteDateUtils.toDate(it), day)
            }

            // Clears the cell first so that cards are not added twice when the cell already holds
            // children.
            cell.removeAllViews()
            val context = MainApplication.applicationContext()

            dayNotes.forEach { note ->
                val cardView = CardView(context)
                val cardParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                cardParams.setMargins(
                    ViewUtils.dpToPx(4, context),
                    ViewUtils.dpToPx(2, context),
                    ViewUtils.dpToPx(5, context),
                    ViewUtils.dpToPx(3, context)
                )
                cardView.layoutParams = cardParams
                cardView.radius = ViewUtils.dpToPx(4, context).toFloat()
                // The card background carries the note's color from colorFor; the content layout
                // placed on top decides how much of it stays visible.
                cardView.setCardBackgroundColor(context.getColor(CalendarNoteDateUtils.colorFor(note)))
                cardView.foreground = context.getDrawable(R.drawable.selectable_background)
                // A tap goes to NoteClickListener with the card and its note, and the tag stores
                // the note id on the card view.
                cardView.setOnClickListener(NoteClickListener(0, cardView, note))
                cardView.tag = note.id

                val content = LinearLayout(context)
                val contentParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                content.orientation = LinearLayout.VERTICAL
                // Outside compact mode the content is inset on the left by 7dp times scale() and
                // gets its own background, leaving a strip of the card's note color visible on the
                // left; in compact mode the whole card shows the note color.
                if (!AppPreferences.isCompactMode()) {
                    contentParams.setMargins(
                        ViewUtils.dpToPx((AppPreferences.scale() * 7).toInt(), context),
                        ViewUtils.dpToPx(0, context),
                        ViewUtils.dpToPx(0, context),
                        ViewUtils.dpToPx(0, context)
                    )
                }
                content.layoutParams = contentParams
                if (!AppPreferences.isCompactMode()) {
                    content.setBackgroundColor(context.getColor(R.color.background_for_content_view))
                }

                val header = RelativeLayout(context)
                val headerParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // Generated before either view exists, so the title can be placed at the start of
                // the time view that is created later and given this id.
                val newViewId = View.generateViewId()
                val title = TextView(context)
                title.text = note.title
                title.typeface = Typeface.DEFAULT_BOLD
                title.setTextColor(context.getColor(R.color.text_white_for_note))
                title.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16 * AppPreferences.scale()
                )
                val titleParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                // The bottom margin is 6dp when the note has no body text and 0 when a body line
                // follows under the title.
                titleParams.setMargins(
                    ViewUtils.dpToPx(6, context),
                    ViewUtils.dpToPx(2, context),
                    ViewUtils.dpToPx(3, context),
                    when {
                        note.noteText.isBlank() && CalendarNoteDateUtils.isCompactNote(note) -> ViewUtils.dpToPx(6, context)
                        note.noteText.isBlank() -> ViewUtils.dpToPx(6, context)
                        else -> ViewUtils.dpToPx(0, context)
                    }
                )
                // The title stays on one line and is cut off with an ellipsis at the end.
                title.ellipsize = TextUtils.TruncateAt.END
                title.maxLines = 1
                title.id = View.generateViewId()
                // With a time shown, the title ends where the time begins, so a long title is
                // shortened instead of running under the time.
                if (note.isTimeEnabled) {
                    titleParams.addRule(RelativeLayout.START_OF, newViewId)
                }
                title.layoutParams = titleParams

                header.addView(title)
                if (note.isTimeEnabled) {
                    val time = TextView(context)
                    // Formats the note's date as hours and minutes with an AM/PM marker in the
                    // device locale and time zone, for example "9:05 PM".
                    val currentTime =
                        SimpleDateFormat("h:mm a", Locale.getDefault()).apply { this.timeZone = TimeZone.getDefault() }
                            .format(CalendarNoteDateUtils.toDate(note))
                    time.text = currentTime
                    time.setTextColor(context.getColor(R.color.text_white_for_note))
                    time.setTextSize(
                        TypedValue.COMPLEX_UNIT_DIP,
                        13 * AppPreferences.scale()
                    )
                    val timeParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    timeParams.setMargins(
                        ViewUtils.dpToPx(2, context),
                        ViewUtils.dpToPx(4, context),
                        ViewUtils.dpToPx(4, context),
                        ViewUtils.dpToPx(2, context)
                    )
                    time.maxLines = 1
                    time.id = newViewId
                    // Keeps the time at the end of the header row, with the title filling the
                    // space before it.
                    timeParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                    time.layoutParams = timeParams
                    header.addView(time)
                }
                header.layoutParams = headerParams
                content.addView(header)

                // The body is added only for text that is not blank, so text made only of
                // whitespace also produces no body view.
                if (note.noteText.isNotBlank()) {
                    val body = TextView(context)
                    body.text = note.noteText
                    body.setTextColor(context.getColor(R.color.text_white_for_note_text))
                    applyTextScale(body, 13f)
                    val bodyParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    bodyParams.setMargins(
                        ViewUtils.dpToPx(6, context),
                        ViewUtils.dpToPx(2, context),
                        ViewUtils.dpToPx(3, context),
                        if (CalendarNoteDateUtils.isCompactNote(note)) {
                            ViewUtils.dpToPx(6, context)
                        } else {
                            ViewUtils.dpToPx(6, context)
                        }
                    )
                    body.ellipsize = TextUtils.TruncateAt.END
                    // Line limit comes from the "calendar_note_max_lines" preference, 3 by
                    // default; text past that limit ends in an ellipsis.
                    body.maxLines =
                        AppPreferences.preferences.getString("calendar_note_max_lines", "3")?.toInt() ?: 3
                    body.layoutParams = bodyParams
                    content.addView(body)
                }

                // Horizontal row of indicators: priority and recurrence icons on the left, a
                // stretching spacer, then progress and status on the right.
                val footer = LinearLayout(context)
                val footerParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                footer.setPadding(
                    ViewUtils.dpToPx(2, context),
                    ViewUtils.dpToPx(0, context),
                    ViewUtils.dpToPx(2, context),
                    ViewUtils.dpToPx(0, context)
                )
                footer.orientation = LinearLayout.HORIZONTAL
                if (!AppPreferences.isCompactMode()) {
                    footer.setBackgroundColor(context.getColor(R.color.background_for_content_view_footer))
                }
                // Layout parameter sizes are in pixels, so this footer is 12px tall whatever the
                // screen density.
                if (CalendarNoteDateUtils.isCompactNote(note)) {
                    footerParams.height = 12
                }
                footer.layoutParams = footerParams

                // Icon sizes are dpToPx(22) multiplied by the app scale; if dpToPx gives 44 and
                // scale() is 1.5, the icon is 66px square.
                if (note.priority != CalendarNotePriority.NONE) {
                    val icon = ImageView(context)
                    val iconParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    iconParams.width =
                        (ViewUtils.dpToPx(22, context).toFloat() * AppPreferences.scale()).toInt()
                    iconParams.height =
                        (ViewUtils.dpToPx(22, context).toFloat() * AppPreferences.scale()).toInt()
                    iconParams.gravity = Gravity.CENTER
                    icon.layoutParams = iconParams
                    icon.setPadding(
                        ViewUtils.dpToPx(0, context),
                        ViewUtils.dpToPx(2, context),
                        ViewUtils.dpToPx(0, context),
                        ViewUtils.dpToPx(2, context)
                    )
                    ViewUtils.setTintColorRes(icon, R.color.icon_color)
                    icon.setImageResource(CalendarNoteDateUtils.priorityIconRes(note))
                    footer.addView(icon)
                }

                if (note.isRecurring) {
                    val recurring = ImageView(context)
                    val recurrenceParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    recurrenceParams.width =
                        (ViewUtils.dpToPx(22, context).toFloat() * AppPreferences.scale()).toInt()
                    recurrenceParams.height =
                        (ViewUtils.dpToPx(22, context).toFloat() * AppPreferences.scale()).toInt()
                    recurrenceParams.gravity = Gravity.CENTER
                    recurring.layoutParams = recurrenceParams
                    recurring.setPadding(
                        ViewUtils.dpToPx(0, context),
                        ViewUtils.dpToPx(2, context),
                        ViewUtils.dpToPx(0, context),
                        ViewUtils.dpToPx(2, context)
                    )
                    ViewUtils.setTintColorRes(recurring, R.color.icon_color)
                    recurring.setImageResource(R.drawable.ic_calendar_note_repeat_icon)
                    footer.addView(recurring)
                }

                // Zero width with weight 1 makes the spacer take all the free width in the row,
                // pushing the views added after it to the end.
                val spacer = LinearLayout(context)
                val spacerParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                spacerParams.width = 0
                spacer.layoutParams = spacerParams
                (spacer.layoutParams as LinearLayout.LayoutParams).weight = 1f
                footer.addView(spacer)

                // The status icon is shown for any status other than NONE; the percentage text is
                // added in front of it only in the cases checked below.
                if (note.status != CalendarNoteStatus.NONE) {
                    // A percentage appears only for IN_PROGRESS or ON_HOLD notes whose
                    // progressLevel is not -1; a level of 40 shows as "40%".
                    if ((note.status == CalendarNoteStatus.IN_PROGRESS || note.status == CalendarNoteStatus.ON_HOLD) &&
                        note.progressLevel != -1
                    ) {
                        val progress = TextView(context)
                        progress.text = "${note.progressLevel}%"
                        progress.setTextColor(context.getColor(R.color.icon_color))
                        applyTextScale(progress, 13f)
                        val progressParams = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT
                        )
                        progressParams.setMargins(
                            ViewUtils.dpToPx(3, context),
                            ViewUtils.dpToPx(0, context),
                            ViewUtils.dpToPx(4, context),
                            ViewUtils.dpToPx(0, context)
                        )
                        progress.gravity = Gravity.CENTER
                        progress.maxLines = 1
                        progress.layoutParams = progressParams
                        footer.addView(progress)
                    }

                    val status = ImageView(context)
                    val statusParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    statusParams.width =
                        (ViewUtils.dpToPx(22, context).toFloat() * AppPreferences.scale()).toInt()
                    statusParams.height =
                        (ViewUtils.dpToPx(22, context).toFloat() * AppPreferences.scale()).toInt()
                    statusParams.gravity = Gravity.CENTER
                    status.layoutParams = statusParams
                    status.setPadding(
                        ViewUtils.dpToPx(0, context),
                        ViewUtils.dpToPx(2, context),
                        ViewUtils.dpToPx(2, context),
                        ViewUtils.dpToPx(2, context)
                    )
                    ViewUtils.setTintColorRes(status, R.color.icon_color)
                    status.setImageResource(CalendarNoteDateUtils.statusIconRes(note))
                    footer.addView(status)
                }

                content.addView(footer)
                cardView.addView(content)
                // A long press hands the fragment and the card to NoteContextMenuListener.
                cardView.setOnLongClickListener(NoteContextMenuListener(this, cardView))
                cell.addView(cardView)
            }
        }

        // One previous-button per day column; each listener gets this fragment, the week's first
        // day and the column index, in the same order as the labels and cells.
        val prevButtons = arrayOf(
            rootView.findViewById<ImageButton>(R.id.prev_button_sunday),
            rootView.findViewById<ImageButton>(R.id.prev_button_monday),
            rootView.findViewById<ImageButton>(R.id.prev_button_tuesday),
            rootView.findViewById<ImageButton>(R.id.prev_button_wednesday),
            rootView.findViewById<ImageButton>(R.id.prev_button_thursday),
            rootView.findViewById<ImageButton>(R.id.prev_button_friday),
            rootView.findViewById<ImageButton>(R.id.prev_button_saturday)
        )

        prevButtons.forEachIndexed { index, button ->
            button.setOnClickListener(CalendarClickListener(this, startDate, index, 0))
        }

        // The summary counts cover the whole notes list, not only the notes placed in this week's
        // cells: completed notes, in-progress notes, and the total number of notes.
        val summaryNotes = notes
        rootView.findViewById<TextView>(R.id.completed_without_dueDate_number).text =
            summaryNotes.count { it.status == CalendarNoteStatus.COMPLETED }.toString()
        rootView.findViewById<TextView>(R.id.in_progress_without_dueDate_number).text =
            summaryNotes.count { it.status == CalendarNoteStatus.IN_PROGRESS }.toString()
        rootView.findViewById<TextView>(R.id.all_notes_number).text = summaryNotes.size.toString()

        val sectionHeader = rootView.findViewById<TextView>(R.id.notes_without_dueDate)
        applyTextScale(sectionHeader, 16f)

        listOf(
            R.id.completed_without_dueDate,
            R.id.completed_without_dueDate_number,
            R.id.in_progress_without_dueDate,
            R.id.in_progress_without_dueDate_number,
            R.id.all_notes,
            R.id.all_notes_number
        ).forEach { id ->
            applyTextScale(rootView.findViewById<TextView>(id), 14f)
        }

        // Summary icons are sized to 18dp times the app scale; the new RelativeLayout params
        // replace the inflated ones, so rules or margins the icons had from the layout no longer
        // apply.
        listOf(R.id.completed_without_dueDate_icon, R.id.in_progress_without_dueDate_icon, R.id.all_notes_icon).forEach { id ->
            val icon = rootView.findViewById<ImageView>(id)
            val iconParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            iconParams.width =
                (ViewUtils.dpToPx(18, icon.context).toFloat() * AppPreferences.scale()).toInt()
            iconParams.height =
                (ViewUtils.dpToPx(18, icon.context).toFloat() * AppPreferences.scale()).toInt()
            icon.layoutParams = iconParams
        }

        return rootView
    }

    /**
     * Companion members are shared by every page of the pager.
     */
    companion object {
        /**
         * Set by each page in onCreateView, so it holds the value from whichever page most
         * recently built its view rather than the week of the page on screen.
         */
        @JvmField
        var weekStartDate = Date()

        @JvmStatic
        fun applyTextScale(view: TextView, baseText: Float) {
            val modifier = PageScales.getScales()[AppPreferences.preferences.getString("calendar_font_size_modifier", "1")?.toInt() ?: 1]
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, baseText * modifier)
        }
    }
}
