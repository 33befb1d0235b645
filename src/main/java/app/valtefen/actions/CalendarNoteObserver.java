package app.valtefen.actions;

import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import net.selrario.weeklycalendar_notes.model.CalendarNote;
import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.CalendarNoteFragment;

import net.selrario.weeklycalendar_notes.databinding.CalendarNoteBinding;

/**
 * Collects two flows. Index 0 receives a single note and any other index receives the list of all
 * notes.
 */
public final class CalendarNoteObserver implements FlowCollector {
    public final CalendarNoteFragment fragment;
    public final int index;

    public CalendarNoteObserver(CalendarNoteFragment calendarNoteFragment, int index) {
        this.index = index;
        this.fragment = calendarNoteFragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                CalendarNote calendarNote = (CalendarNote) value;
                // A null emission leaves the form as it is.
                if (calendarNote != null) {
                    this.fragment.bindNote(calendarNote);
                }
                break;
            default:
                // Offer the distinct titles of all notes as suggestions.
                Iterable<CalendarNote> notes = (List) value;
                ArrayList allTitles = new ArrayList(CollectionsKt.collectionSizeOrDefault(notes, 10));
                for (CalendarNote note : notes) {
                    allTitles.add(note.getTitle());
                }
                List<String> titles = CollectionsKt.toList(CollectionsKt.distinct(allTitles));
                CalendarNoteFragment calendarNoteFragment = this.fragment;
                // A new adapter is built on every emission and replaces the previous suggestions.
                ArrayAdapter arrayAdapter = new ArrayAdapter(calendarNoteFragment.requireContext(), android.R.layout.simple_dropdown_item_1line, titles);
                CalendarNoteBinding calendarNoteBinding = calendarNoteFragment.binding;
                Intrinsics.checkNotNull(calendarNoteBinding);
                calendarNoteBinding.titleInput.setAdapter(arrayAdapter);
                break;
        }
        return unit;
    }
}
