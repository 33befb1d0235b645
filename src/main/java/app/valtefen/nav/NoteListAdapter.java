/*
 * Supplies a RecyclerView with rows built from a list of notes, with each note's type ordinal used
 * as the row's view type. DEFAULT notes become cards and every other type becomes a header frame.
 * onCreateViewHolder inflates each layout and looks up its child views one by one, throwing if one
 * is absent. onBindViewHolder fills the holder for that position and scales text and icon sizes by
 * AppPreferences.scale(). For cards it also gives the last row extra bottom space, highlights
 * notes found in the fragment's selectedNotes, and attaches click and long-click listeners that
 * carry the two callbacks.
 */
package app.valtefen.nav;

import kotlin.jvm.internal.Intrinsics;

import net.selrario.weeklycalendar_notes.AppPreferences;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

import androidx.viewbinding.ViewBindings;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;


import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import net.selrario.weeklycalendar_notes.databinding.NoteListCardBinding;
import app.recurrence.CalendarNoteDateUtils;
import app.calendar.DateUtils;
import app.calendar.ViewUtils;
import net.selrario.weeklycalendar_notes.databinding.NoteListHeaderBinding;

import net.selrario.weeklycalendar_notes.model.CalendarNote;
import net.selrario.weeklycalendar_notes.model.CalendarNoteType;
import net.selrario.weeklycalendar_notes.ui.calendarnotelist.NoteListFragment;
import net.selrario.weeklycalendar_notes.R;


public final class NoteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Neither callback is invoked in this class; both are handed to a fresh NoteClickListener or
     * NoteLongClickListener on every card bind.
     */
    public final Function1 onNoteClicked;
    public final Function1 onNoteLongClicked;
    public final NoteListFragment fragment;
    /**
     * Stored as given, so positions index straight into the caller's list; the item count and
     * types always reflect its current contents.
     */
    public final List<CalendarNote> noteList;
    /**
     * Highlighting in onBindViewHolder reads fragment.selectedNotes, not this field.
     */
    public List<CalendarNote> selectedNotes;

    public NoteListAdapter(NoteListFragment fragment, List<CalendarNote> noteList, Function1 onNoteClicked, Function1 onNoteLongClicked) {
        this.fragment = fragment;
        this.noteList = noteList;
        this.onNoteClicked = onNoteClicked;
        this.onNoteLongClicked = onNoteLongClicked;
        // Kotlin's emptyList is read-only, so a different selection must be assigned as a new list
        // rather than added to this one.
        this.selectedNotes = CollectionsKt.emptyList();
    }

    @Override
    public final int getItemCount() {
        // Each note is one row, headers included.
        return this.noteList.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // onCreateViewHolder branches on the same DEFAULT ordinal, so onBindViewHolder's holder
        // cast matches the holder created for each position.
        return this.noteList.get(position).getType().ordinal();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String timeLabel;
        int bottomMargin;
        List<CalendarNote> list = this.noteList;
        // The note is read before the type check so that both branches use the same entry.
        CalendarNote calendarNote = list.get(position);
        // A non-DEFAULT position must hold a FrameViewHolder, because onCreateViewHolder creates
        // one for every such type.
        if (getItemViewType(position) != CalendarNoteType.DEFAULT.ordinal()) {
            FrameViewHolder frameViewHolder = (FrameViewHolder) holder;
            NoteListHeaderBinding summaryBinding = frameViewHolder.binding;
            TextView titleView = summaryBinding.titleView;
            TextView bodyView = summaryBinding.bodyView;
            titleView.setText(calendarNote.getTitle());
            bodyView.setText(calendarNote.getNoteText());
            // Unit 1 is scaled pixels, so 16 with a scale of 1.25 gives 20sp; the title and body
            // both use 16 before scaling.
            float fontScale = AppPreferences.scale();
            titleView.setTextSize(1, 16 * fontScale);
            bodyView.setTextSize(1, AppPreferences.scale() * 16);
            // The start of the note's week and the start of the current week are each taken to
            // midnight.
            Date startOfWeek = DateUtils.startOfWeek(CalendarNoteDateUtils.toDate(calendarNote));
            Date startOfDay = DateUtils.startOfDay(startOfWeek);
            Date startOfWeek2 = DateUtils.startOfWeek(new Date());
            // the result of this comparison is not used
            Intrinsics.areEqual(startOfDay, DateUtils.startOfDay(startOfWeek2));
        } else {
            // Only the final row of the whole list, header or card, could match, and it matters
            // only when that row is a card.
            boolean isLastPosition = position == list.size() - 1;
            NoteViewHolder noteViewHolder = (NoteViewHolder) holder;
            Function1 onNoteClicked = this.onNoteClicked;
            Function1 onNoteLongClicked = this.onNoteLongClicked;
            NoteListCardBinding cardBinding = noteViewHolder.binding;
            NoteListFragment fragment = noteViewHolder.fragment;
            TextView titleText = cardBinding.titleText;
            ImageView statusIcon = cardBinding.extraIcon;
            ImageView priorityIcon = cardBinding.icon;
            ImageView repeatIcon = cardBinding.markerIcon;
            TextView progressText = cardBinding.progressText;
            TextView timeText = cardBinding.timeText;
            TextView dateText = cardBinding.dateText;
            TextView noteText = cardBinding.noteText;
            // Titles start at 16sp and the other texts at 13sp, each multiplied by the current
            // scale.
            titleText.setTextSize(1, 16 * AppPreferences.scale());
            noteText.setTextSize(1, AppPreferences.scale() * 13);
            dateText.setTextSize(1, AppPreferences.scale() * 13);
            timeText.setTextSize(1, AppPreferences.scale() * 13);
            progressText.setTextSize(1, AppPreferences.scale() * 13);
            ViewGroup.LayoutParams repeatIconParams = repeatIcon.getLayoutParams();
            View view = noteViewHolder.itemView;
            Context context = view.getContext();
            // The 22dp icon size is converted to pixels and then scaled, with the int cast
            // truncating; at density 2 and scale 1.5 that is 44 times 1.5, or 66px.
            repeatIconParams.width = (int) (ViewUtils.dpToPx(22, context) * AppPreferences.scale());
            Context context2 = view.getContext();
            repeatIconParams.height = (int) (ViewUtils.dpToPx(22, context2) * AppPreferences.scale());
            ViewGroup.LayoutParams priorityIconParams = priorityIcon.getLayoutParams();
            Context context3 = view.getContext();
            priorityIconParams.width = (int) (ViewUtils.dpToPx(22, context3) * AppPreferences.scale());
            Context context4 = view.getContext();
            priorityIconParams.height = (int) (ViewUtils.dpToPx(22, context4) * AppPreferences.scale());
            ViewGroup.LayoutParams statusIconParams = statusIcon.getLayoutParams();
            Context context5 = view.getContext();
            statusIconParams.width = (int) (ViewUtils.dpToPx(22, context5) * AppPreferences.scale());
            Context context6 = view.getContext();
            statusIconParams.height = (int) (ViewUtils.dpToPx(22, context6) * AppPreferences.scale());
            View spacer = cardBinding.spacer;
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT; compact notes get a fixed spacer height
            // of 12 raw pixels, with no dp conversion.
            LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(-1, -2);
            if (CalendarNoteDateUtils.isCompactNote(calendarNote)) {
                spacerParams.height = 12;
            }
            // New params are built on every bind, so a recycled card from a compact note does not
            // keep the 12px height for a normal note.
            spacer.setLayoutParams(spacerParams);
            View rootView = cardBinding.root;
            // Fresh params reset all margins on every bind, so a recycled card that was last in
            // the list loses its 72dp bottom margin when reused elsewhere.
            ViewGroup.MarginLayoutParams rootParams = new LinearLayout.LayoutParams(-1, -2);
            Context context7 = rootView.getContext();
            int leftMargin = ViewUtils.dpToPx(0, context7);
            Context context8 = rootView.getContext();
            int topMargin = ViewUtils.dpToPx(0, context8);
            Context context9 = rootView.getContext();
            int rightMargin = ViewUtils.dpToPx(0, context9);
            if (isLastPosition) {
                // extra bottom space below the last card
                Context context10 = rootView.getContext();
                bottomMargin = ViewUtils.dpToPx(72, context10);
            } else {
                Context context11 = rootView.getContext();
                bottomMargin = ViewUtils.dpToPx(0, context11);
            }
            rootParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
            rootView.setLayoutParams(rootParams);
            // highlight the card when the note is among the fragment's selected notes
            List<CalendarNote> selectedNotes = fragment.selectedNotes;
            boolean isSelected = false;
            // Selection is matched by id with the null-safe areEqual, so a selected copy of the
            // note still highlights it; the scan costs one pass over the selection per bind.
            for (CalendarNote selected : selectedNotes) {
                if (Intrinsics.areEqual(selected.getId(), calendarNote.getId())) {
                    isSelected = true;
                    break;
                }
            }
            noteViewHolder.setHighlighted(isSelected);
            String title = calendarNote.getTitle();
            // A title that is empty or only whitespace is replaced by the no-title string wrapped
            // in angle brackets.
            if (StringsKt.isBlank(title)) {
                title = "< " + view.getResources().getString(R.string.no_title) + " >";
            }
            titleText.setText(title);
            noteText.setText(calendarNote.getNoteText());
            // 8 is GONE and 0 is VISIBLE, so a blank body takes up no space on the card.
            noteText.setVisibility(StringsKt.isBlank(calendarNote.getNoteText()) ? 8 : 0);
            dateText.setText(DateUtils.formatDateOrDefault(CalendarNoteDateUtils.toDate(calendarNote), null, 1, null));
            // The time row is hidden, and its text set to empty, when the note has no time
            // enabled, so a recycled card shows no stale time.
            timeText.setVisibility(!calendarNote.isTimeEnabled() ? 8 : 0);
            if (!calendarNote.isTimeEnabled()) {
                timeLabel = "";
            } else {
                // The pattern gives a 12-hour time with the locale's AM/PM marker, for example
                // 3:05 PM, rendered in the device's default time zone.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
                simpleDateFormat.setTimeZone(TimeZone.getDefault());
                timeLabel = simpleDateFormat.format(CalendarNoteDateUtils.toDate(calendarNote));
            }
            timeText.setText(timeLabel);
            CardView cardView = cardBinding.cardView;
            // colorFor yields a color resource id that is resolved through the context before it
            // is applied to the card.
            cardView.setCardBackgroundColor(view.getContext().getColor(CalendarNoteDateUtils.colorFor(calendarNote)));
            repeatIcon.setVisibility(CalendarNoteDateUtils.getMarkerIconVisibility(calendarNote));
            priorityIcon.setVisibility(CalendarNoteDateUtils.getIconVisibility(calendarNote));
            priorityIcon.setImageResource(CalendarNoteDateUtils.priorityIconRes(calendarNote));
            progressText.setVisibility(CalendarNoteDateUtils.getProgressVisibility(calendarNote));
            // The text is set even when the progress view is hidden; a level of 40 shows 40%.
            progressText.setText(calendarNote.getProgressLevel() + "%");
            statusIcon.setVisibility(CalendarNoteDateUtils.getExtraIconVisibility(calendarNote));
            statusIcon.setImageResource(CalendarNoteDateUtils.statusIconRes(calendarNote));
            // The listeners are replaced on every bind, so a recycled card always reports the note
            // it now shows.
            rootView.setOnClickListener(new NoteClickListener(onNoteClicked, noteViewHolder, calendarNote, fragment));
            rootView.setOnLongClickListener(new NoteLongClickListener(onNoteLongClicked, noteViewHolder, calendarNote, fragment));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any view type other than the DEFAULT ordinal gets the header layout, which matches the
        // cast rule in onBindViewHolder.
        if (viewType != CalendarNoteType.DEFAULT.ordinal()) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.note_list_header, viewGroup, false);
            // missingId is moved forward before each lookup, so the exception names the first
            // required child that was not found.
            int missingId = R.id.date_title;
            TextView dateTitle = ViewBindings.findChildViewById(view, R.id.date_title);
            if (dateTitle != null) {
                missingId = R.id.week_title;
                TextView weekTitle = ViewBindings.findChildViewById(view, R.id.week_title);
                if (weekTitle != null) {
                    NoteListHeaderBinding headerBinding = new NoteListHeaderBinding((FrameLayout) view, dateTitle, weekTitle, 14);
                    return new FrameViewHolder(headerBinding);
                }
            }
            // getResourceName gives the full package, type and entry name of the missing id for
            // the error message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The card layout needs twelve children; each lookup is nested so that the first absent
        // one stops the chain.
        View cardRoot = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.note_list_card, viewGroup, false);
        // As in the header branch, missingCardId always names the lookup that is about to run.
        int missingCardId = R.id.card_view;
        CardView cardView = ViewBindings.findChildViewById(cardRoot, R.id.card_view);
        if (cardView != null) {
            missingCardId = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(cardRoot, R.id.date_text);
            if (dateText != null) {
                missingCardId = R.id.color_marker;
                LinearLayout colorMarker = ViewBindings.findChildViewById(cardRoot, R.id.color_marker);
                if (colorMarker != null) {
                    missingCardId = R.id.note_text;
                    TextView noteText = ViewBindings.findChildViewById(cardRoot, R.id.note_text);
                    if (noteText != null) {
                        missingCardId = R.id.priority_icon;
                        ImageView priorityIcon = ViewBindings.findChildViewById(cardRoot, R.id.priority_icon);
                        if (priorityIcon != null) {
                            missingCardId = R.id.progress_text;
                            TextView progressText = ViewBindings.findChildViewById(cardRoot, R.id.progress_text);
                            if (progressText != null) {
                                missingCardId = R.id.repeat_icon;
                                ImageView repeatIcon = ViewBindings.findChildViewById(cardRoot, R.id.repeat_icon);
                                if (repeatIcon != null) {
                                    missingCardId = R.id.selection_indicator;
                                    ImageView selectionIndicator = ViewBindings.findChildViewById(cardRoot, R.id.selection_indicator);
                                    if (selectionIndicator != null) {
                                        missingCardId = R.id.spacer;
                                        LinearLayout spacer = ViewBindings.findChildViewById(cardRoot, R.id.spacer);
                                        if (spacer != null) {
                                            missingCardId = R.id.status_icon;
                                            ImageView statusIcon = ViewBindings.findChildViewById(cardRoot, R.id.status_icon);
                                            if (statusIcon != null) {
                                                missingCardId = R.id.time_text;
                                                TextView timeText = ViewBindings.findChildViewById(cardRoot, R.id.time_text);
                                                if (timeText != null) {
                                                    missingCardId = R.id.title_text;
                                                    TextView titleText = ViewBindings.findChildViewById(cardRoot, R.id.title_text);
                                                    if (titleText != null) {
                                                        NoteListCardBinding cardBinding = new NoteListCardBinding((FrameLayout) cardRoot, cardView, dateText, colorMarker, noteText, priorityIcon, progressText, repeatIcon, selectionIndicator, spacer, statusIcon, timeText, titleText);
                                                        // The holder receives the fragment so that binding
                                                        // can read its current selection.
                                                        return new NoteViewHolder(this.fragment, cardBinding);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = cardRoot.getResources().getResourceName(missingCardId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
