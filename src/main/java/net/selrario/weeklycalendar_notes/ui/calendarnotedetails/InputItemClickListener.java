package net.selrario.weeklycalendar_notes.ui.calendarnotedetails;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LifecycleOwnerKt;

import databinding.CalendarNoteBinding;

/**
 * When an entry is picked from the input's list, the text in the input field goes to a coroutine
 * together with the binding.
 */
public final class InputItemClickListener implements AdapterView.OnItemClickListener {
    public final CalendarNoteBinding inputView;
    public final ValteFenFragment fragment;

    public InputItemClickListener(CalendarNoteBinding valteFenBinding, ValteFenFragment valteFenFragment) {
        this.inputView = valteFenBinding;
        this.fragment = valteFenFragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        CalendarNoteBinding valteFenBinding = this.inputView;
        // The text is read at click time, before launching, so later edits to the field do not
        // change what the coroutine gets.
        String obj = valteFenBinding.titleInput.getText().toString();
        ValteFenFragment valteFenFragment = this.fragment;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(valteFenFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ApplyColorForTitleKt.applyColorForTitle(valteFenFragment, obj, valteFenBinding, continuation));
    }
}
