package net.selrario.weeklycalendar_notes.ui.calendar;

import android.view.View;
import android.widget.PopupMenu;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwnerKt;

import app.calendar.handlers.CalendarWeekFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.UUID;

import net.selrario.weeklycalendar_notes.R;
import net.selrario.weeklycalendar_notes.data.CalendarNoteRepository;

/**
 * A long press on a note card opens that note's context menu.
 */
public final class NoteContextMenuListener implements View.OnLongClickListener {
    public final CardView card;
    public final CalendarWeekFragment fragment;

    public NoteContextMenuListener(CalendarWeekFragment calendarWeekFragment, CardView cardView) {
        this.fragment = calendarWeekFragment;
        this.card = cardView;
    }

    @Override
    public final boolean onLongClick(View view) {
        PopupMenu popupMenu = new PopupMenu(this.fragment.getContext(), this.card);
        popupMenu.getMenuInflater().inflate(R.menu.menu_note_context, popupMenu.getMenu());
        // The card's tag must hold the note's UUID as a string. A missing tag throws
        // NullPointerException; a malformed one throws IllegalArgumentException.
        UUID noteId = UUID.fromString(this.card.getTag().toString());
        CalendarNoteRepository repository = CalendarNoteRepository.instance;
        if (repository == null) {
            throw new IllegalStateException("NoteRepository must be initialized");
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AddContextMenuToNoteKt.addContextMenuToNote(repository, noteId, popupMenu, this.card, this.fragment, continuation));
        // The menu is shown without waiting for the coroutine, which receives this same popup
        // menu.
        popupMenu.show();
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
