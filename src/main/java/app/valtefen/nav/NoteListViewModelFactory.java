/*
 * Supplies a NoteListViewModel built with the page date given at construction.
 */
package app.valtefen.nav;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.ViewModel;


import java.util.Date;

import net.selrario.weeklycalendar_notes.ui.calendarnotelist.NoteListViewModel;

public final class NoteListViewModelFactory implements ViewModelProvider.Factory {
    public final Date listPageDate;

    public NoteListViewModelFactory(Date listPageDate) {
        this.listPageDate = listPageDate;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // modelClass is only null-checked: a NoteListViewModel is returned whatever class is asked
        // for, so callers must request that type.
        return new NoteListViewModel(this.listPageDate);
    }
}
