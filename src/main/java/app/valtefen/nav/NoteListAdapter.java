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


/**
 * Adapter over noteList. The view type is the note's CalendarNoteType ordinal: DEFAULT notes get
 * the full card, every other type gets the summary frame.
 */
public final class NoteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Function1 onNoteClicked;
    public final Function1 onNoteLongClicked;
    public final NoteListFragment fragment;
    public final List<CalendarNote> noteList;
    /**
     * Highlighting in e reads fragment.selectedNotes, not this field.
     */
    public List<CalendarNote> selectedNotes;

    public NoteListAdapter(NoteListFragment noteListFragment, List<CalendarNote> list, Function1 calendarNoteTimeEvent, Function1 calendarNoteTimeEvent2) {
        this.fragment = noteListFragment;
        this.noteList = list;
        this.onNoteClicked = calendarNoteTimeEvent;
        this.onNoteLongClicked = calendarNoteTimeEvent2;
        this.selectedNotes = CollectionsKt.emptyList();
    }

    @Override
    public final int getItemCount() {
        return this.noteList.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // onCreateViewHolder branches on the same DEFAULT ordinal, so onBindViewHolder's holder
        // cast matches the holder created for each position.
        return ((CalendarNote) this.noteList.get(i)).getType().ordinal();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        String string;
        int dpToPx;
        List<CalendarNote> list = this.noteList;
        CalendarNote calendarNote = list.get(i);
        // A non-DEFAULT position must hold a FrameViewHolder, because onCreateViewHolder creates
        // one for every such type.
        if (getItemViewType(i) != CalendarNoteType.DEFAULT.ordinal()) {
            FrameViewHolder frameViewHolder = (FrameViewHolder) holder;
            NoteListHeaderBinding summaryBinding = frameViewHolder.binding;
            TextView textView = (TextView) summaryBinding.titleView;
            TextView textView2 = (TextView) summaryBinding.bodyView;
            textView.setText(calendarNote.getTitle());
            textView2.setText(calendarNote.getNoteText());
            TextView textView3 = (TextView) summaryBinding.titleView;
            float fontScale = AppPreferences.scale();
            // Unit 1 is scaled pixels, so with a font scale of 1.25 the 16 base becomes 20sp.
            textView3.setTextSize(1, 16 * fontScale);
            textView2.setTextSize(1, AppPreferences.scale() * 16);
            Date startOfWeek = DateUtils.startOfWeek(CalendarNoteDateUtils.toDate(calendarNote));
            Date startOfDay = DateUtils.startOfDay(startOfWeek);
            Date startOfWeek2 = DateUtils.startOfWeek(new Date());
            // the result of this comparison is not used
            Intrinsics.areEqual(startOfDay, DateUtils.startOfDay(startOfWeek2));
        } else {
            // True only at the last position; it sets the larger bottom margin below.
            boolean z2 = i == list.size() - 1;
            NoteViewHolder noteViewHolder = (NoteViewHolder) holder;
            Function1 calendarNoteTimeEvent = this.onNoteClicked;
            Function1 calendarNoteTimeEvent2 = this.onNoteLongClicked;
            NoteListCardBinding cardBinding = noteViewHolder.binding;
            NoteListFragment fragment = noteViewHolder.fragment;
            TextView textView4 = cardBinding.titleText;
            ImageView imageView = cardBinding.extraIcon;
            ImageView imageView2 = cardBinding.icon;
            ImageView imageView3 = cardBinding.markerIcon;
            TextView textView5 = cardBinding.progressText;
            TextView textView6 = cardBinding.timeText;
            TextView textView7 = cardBinding.dateText;
            TextView textView8 = cardBinding.noteText;
            textView4.setTextSize(1, 16 * AppPreferences.scale());
            // Secondary texts use a 13 base, e.g. scale 1.5 gives 19.5sp.
            textView8.setTextSize(1, AppPreferences.scale() * 13);
            textView7.setTextSize(1, AppPreferences.scale() * 13);
            textView6.setTextSize(1, AppPreferences.scale() * 13);
            textView5.setTextSize(1, AppPreferences.scale() * 13);
            ViewGroup.LayoutParams layoutParams = imageView3.getLayoutParams();
            View view = noteViewHolder.itemView;
            Context context = view.getContext();
            // Icon sizes are scaled by the font scale and truncated to int. For example, if dpToPx
            // gives 44 px, a scale of 1.5 gives 66.
            layoutParams.width = (int) (ViewUtils.dpToPx(22, context) * AppPreferences.scale());
            Context context2 = view.getContext();
            layoutParams.height = (int) (ViewUtils.dpToPx(22, context2) * AppPreferences.scale());
            ViewGroup.LayoutParams layoutParams2 = imageView2.getLayoutParams();
            Context context3 = view.getContext();
            layoutParams2.width = (int) (ViewUtils.dpToPx(22, context3) * AppPreferences.scale());
            Context context4 = view.getContext();
            layoutParams2.height = (int) (ViewUtils.dpToPx(22, context4) * AppPreferences.scale());
            ViewGroup.LayoutParams layoutParams3 = imageView.getLayoutParams();
            Context context5 = view.getContext();
            layoutParams3.width = (int) (ViewUtils.dpToPx(22, context5) * AppPreferences.scale());
            Context context6 = view.getContext();
            layoutParams3.height = (int) (ViewUtils.dpToPx(22, context6) * AppPreferences.scale());
            View view2 = cardBinding.spacer;
            // A new MATCH_PARENT (-1) by WRAP_CONTENT (-2) params object is made on every bind, so
            // a reused holder does not keep a short height from an earlier note. The 12 is raw
            // pixels, not converted from dp.
            LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1, -2);
            if (CalendarNoteDateUtils.isCompactNote(calendarNote)) {
                layoutParams4.height = 12;
            }
            view2.setLayoutParams(layoutParams4);
            View rootView = cardBinding.root;
            // Params are rebuilt on each bind. A reused view that once held the last card loses
            // its 72dp bottom margin when bound to any other position.
            ViewGroup.MarginLayoutParams linearLayout = new LinearLayout.LayoutParams(-1, -2);
            Context context7 = rootView.getContext();
            int dpToPx2 = ViewUtils.dpToPx(0, context7);
            Context context8 = rootView.getContext();
            int dpToPx3 = ViewUtils.dpToPx(0, context8);
            Context context9 = rootView.getContext();
            int dpToPx4 = ViewUtils.dpToPx(0, context9);
            if (z2) {
                // extra bottom space below the last card
                Context context10 = rootView.getContext();
                dpToPx = ViewUtils.dpToPx(72, context10);
            } else {
                Context context11 = rootView.getContext();
                dpToPx = ViewUtils.dpToPx(0, context11);
            }
            linearLayout.setMargins(dpToPx2, dpToPx3, dpToPx4, dpToPx);
            rootView.setLayoutParams(linearLayout);
            // highlight the card when the note is among the fragment's selected notes
            List<CalendarNote> list2 = fragment.selectedNotes;
            boolean isSelected = false;
            // Linear scan over the selection, stopping at the first id match.
            for (CalendarNote selected : list2) {
                if (Intrinsics.areEqual(selected.getId(), calendarNote.getId())) {
                    isSelected = true;
                    break;
                }
            }
            noteViewHolder.setHighlighted(isSelected);
            String title = calendarNote.getTitle();
            // When the title check returns true, a resource string wrapped in "< " and " >" is
            // shown instead.
            if (StringsKt.isBlank(title)) {
                title = "< " + view.getResources().getString(R.string.no_title) + " >";
            }
            textView4.setText(title);
            textView8.setText(calendarNote.getNoteText());
            // Note text is GONE (8) under the same check, so an empty body takes no space.
            textView8.setVisibility(StringsKt.isBlank(calendarNote.getNoteText()) ? 8 : 0);
            textView7.setText(DateUtils.formatDateOrDefault(CalendarNoteDateUtils.toDate(calendarNote), null, 1, null));
            // The time view is hidden and its text set to "" when time is off, so a reused view
            // never shows another note's time.
            textView6.setVisibility(!calendarNote.isTimeEnabled() ? 8 : 0);
            if (!calendarNote.isTimeEnabled()) {
                string = "";
            } else {
                // 12-hour form with AM/PM, e.g. "3:05 PM", in the default locale and time zone.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
                simpleDateFormat.setTimeZone(TimeZone.getDefault());
                string = simpleDateFormat.format(CalendarNoteDateUtils.toDate(calendarNote));
            }
            textView6.setText(string);
            CardView cardView2 = cardBinding.cardView;
            cardView2.setCardBackgroundColor(view.getContext().getColor(CalendarNoteDateUtils.colorFor(calendarNote)));
            imageView3.setVisibility(CalendarNoteDateUtils.getMarkerIconVisibility(calendarNote));
            imageView2.setVisibility(CalendarNoteDateUtils.getIconVisibility(calendarNote));
            imageView2.setImageResource(CalendarNoteDateUtils.priorityIconRes(calendarNote));
            textView5.setVisibility(CalendarNoteDateUtils.getProgressVisibility(calendarNote));
            // Progress level with a percent sign, e.g. 40 becomes "40%". Whether it shows is
            // decided separately above.
            textView5.setText(calendarNote.getProgressLevel() + "%");
            imageView.setVisibility(CalendarNoteDateUtils.getExtraIconVisibility(calendarNote));
            imageView.setImageResource(CalendarNoteDateUtils.statusIconRes(calendarNote));
            // Listeners are replaced on every bind so they capture this position's note, not the
            // one a reused holder showed before.
            rootView.setOnClickListener(new NoteClickListener(calendarNoteTimeEvent, noteViewHolder, calendarNote, fragment));
            rootView.setOnLongClickListener(new NoteLongClickListener(calendarNoteTimeEvent2, noteViewHolder, calendarNote, fragment));
        }
    }

    /**
     * Inflates the layout for the view type and requires each child view. missingId always holds
     * the id being looked up, so the NullPointerException names the first view that is absent.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i != CalendarNoteType.DEFAULT.ordinal()) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.note_list_header, viewGroup, false);
            int missingId = R.id.date_title;
            TextView textView = ViewBindings.findChildViewById(view, R.id.date_title);
            if (textView != null) {
                missingId = R.id.week_title;
                TextView textView2 = ViewBindings.findChildViewById(view, R.id.week_title);
                if (textView2 != null) {
                    NoteListHeaderBinding noteSummaryBinding = new NoteListHeaderBinding((FrameLayout) view, textView, textView2, 14);
                    return new FrameViewHolder(noteSummaryBinding);
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        View view2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.note_list_card, viewGroup, false);
        int missingCardId = R.id.card_view;
        CardView cardView = ViewBindings.findChildViewById(view2, R.id.card_view);
        if (cardView != null) {
            missingCardId = R.id.date_text;
            TextView textView3 = ViewBindings.findChildViewById(view2, R.id.date_text);
            if (textView3 != null) {
                missingCardId = R.id.color_marker;
                LinearLayout linearLayout = ViewBindings.findChildViewById(view2, R.id.color_marker);
                if (linearLayout != null) {
                    missingCardId = R.id.note_text;
                    TextView textView4 = ViewBindings.findChildViewById(view2, R.id.note_text);
                    if (textView4 != null) {
                        missingCardId = R.id.priority_icon;
                        ImageView imageView = ViewBindings.findChildViewById(view2, R.id.priority_icon);
                        if (imageView != null) {
                            missingCardId = R.id.progress_text;
                            TextView textView5 = ViewBindings.findChildViewById(view2, R.id.progress_text);
                            if (textView5 != null) {
                                missingCardId = R.id.repeat_icon;
                                ImageView imageView2 = ViewBindings.findChildViewById(view2, R.id.repeat_icon);
                                if (imageView2 != null) {
                                    missingCardId = R.id.selection_indicator;
                                    ImageView imageView3 = ViewBindings.findChildViewById(view2, R.id.selection_indicator);
                                    if (imageView3 != null) {
                                        missingCardId = R.id.spacer;
                                        LinearLayout linearLayout2 = ViewBindings.findChildViewById(view2, R.id.spacer);
                                        if (linearLayout2 != null) {
                                            missingCardId = R.id.status_icon;
                                            ImageView imageView4 = ViewBindings.findChildViewById(view2, R.id.status_icon);
                                            if (imageView4 != null) {
                                                missingCardId = R.id.time_text;
                                                TextView textView6 = ViewBindings.findChildViewById(view2, R.id.time_text);
                                                if (textView6 != null) {
                                                    missingCardId = R.id.title_text;
                                                    TextView textView7 = ViewBindings.findChildViewById(view2, R.id.title_text);
                                                    if (textView7 != null) {
                                                        // All twelve child views must be present before the
                                                        // card binding is built; any absent one throws
                                                        // below.
                                                        NoteListCardBinding noteCardBinding = new NoteListCardBinding((FrameLayout) view2, cardView, textView3, linearLayout, textView4, imageView, textView5, imageView2, imageView3, linearLayout2, imageView4, textView6, textView7);
                                                        return new NoteViewHolder(this.fragment, noteCardBinding);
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
        String resourceName2 = view2.getResources().getResourceName(missingCardId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
    }
}
