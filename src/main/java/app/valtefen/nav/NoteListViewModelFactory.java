package app.valtefen.nav;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Y_2;
import androidx.lifecycle.b0_2;

import java.util.Date;

import net.selrario.weeklycalendar_notes.ui.calendarnotelist.NoteListViewModel;

/**
 * Builds the note list ViewModel with the page date fixed at construction.
 */
public final class NoteListViewModelFactory implements b0_2 {
    public final Date listPageDate;

    public NoteListViewModelFactory(Date date) {
        this.listPageDate = date;
    }

    @Override
    public final Y_2 a(Class cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        return new NoteListViewModel(this.listPageDate);
    }
}
