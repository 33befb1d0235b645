package app.valtefen.actions;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.UUID;

import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.ValteFenDetailsPageType;
import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.NoteDetailsViewModel;

/**
 * Keeps the page type, note id and date given at construction, so every view model it creates
 * receives those same values.
 */
public final class ValteFenViewModelFactory implements ViewModelProvider.Factory {
    public final ValteFenDetailsPageType $pageType;

    public final UUID $valteFenId;

    public final Date $valteFenDate;

    public ValteFenViewModelFactory(ValteFenDetailsPageType valteFenDetailsPageType, UUID uuid, Date date) {
        $pageType = valteFenDetailsPageType;
        $valteFenId = uuid;
        $valteFenDate = date;
    }

    @Override
    public final ViewModel create(Class cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        return new NoteDetailsViewModel($pageType, $valteFenId, $valteFenDate);
    }
}
