package net.selrario.weeklycalendar_notes.ui.calendarnotedetails;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LifecycleOwnerKt;

import net.selrario.weeklycalendar_notes.databinding.CalendarNoteBinding;

/**
 * When an entry is picked from the input's list, the text in the input field goes to a coroutine
 * together with the binding.
 */
public final class InputItemClickListener implements AdapterView.OnItemClickListener {
    public final CalendarNoteBinding binding;
    public final CalendarNoteFragment fragment;

    public InputItemClickListener(CalendarNoteBinding binding, CalendarNoteFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        CalendarNoteBinding calendarNoteBinding = this.binding;
        // The text is read at click time, before launching, so later edits to the field do not
        // change what the coroutine gets.
        String title = calendarNoteBinding.titleInput.getText().toString();
        CalendarNoteFragment calendarNoteFragment = this.fragment;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(calendarNoteFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ApplyColorForTitleKt.applyColorForTitle(calendarNoteFragment, title, calendarNoteBinding, continuation));
    }
}
