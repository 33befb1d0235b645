package app.calendarnote.nav;

import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.ViewModel;


import java.util.Date;

import net.selrario.weeklycalendar_notes.ui.calendarnotelist.NoteListViewModel;

/**
 * Builds the note list ViewModel with the page date fixed at construction.
 */
public final class NoteListViewModelFactory implements ViewModelProvider.Factory {
    public final Date listPageDate;

    public NoteListViewModelFactory(Date date) {
        this.listPageDate = date;
    }

    @Override
    public final ViewModel create(Class cls) {
        B3.g_2.e(cls, "modelClass");
        return new NoteListViewModel(this.listPageDate);
    }
}
