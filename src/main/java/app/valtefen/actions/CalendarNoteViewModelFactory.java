package app.valtefen.actions;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.UUID;

import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.CalendarNoteDetailsPageType;
import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.NoteDetailsViewModel;

/**
 * Keeps the page type, note id and date given at construction, so every view model it creates
 * receives those same values.
 */
public final class CalendarNoteViewModelFactory implements ViewModelProvider.Factory {
    public final CalendarNoteDetailsPageType pageType;

    public final UUID calendarNoteId;

    public final Date calendarNoteDate;

    public CalendarNoteViewModelFactory(CalendarNoteDetailsPageType pageType, UUID calendarNoteId, Date calendarNoteDate) {
        this.pageType = pageType;
        this.calendarNoteId = calendarNoteId;
        this.calendarNoteDate = calendarNoteDate;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return new NoteDetailsViewModel(pageType, calendarNoteId, calendarNoteDate);
    }
}
