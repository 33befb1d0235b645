package net.selrario.weeklycalendar_notes.ui.calendarnotedetails;

import kotlin.jvm.functions.Function2;

import android.os.Bundle;
import android.widget.Toast;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import net.selrario.weeklycalendar_notes.R;

/**
 * Runs when the delete-all result arrives. It starts the deletion, posts a UI-update result, shows
 * a toast and navigates.
 */
public final class DeleteAllResultListener implements Function2<Object, Object, Unit> {
    public final CalendarNoteFragment fragment;

    @Override
    public Unit invoke(Object requestKey, Object result) {
        onResult((String) requestKey, (Bundle) result);
        return Unit.INSTANCE;
    }

    public DeleteAllResultListener(CalendarNoteFragment calendarNoteFragment) {
        this.fragment = calendarNoteFragment;
    }

    private void onResult(String requestKey, Bundle bundle) {
        CalendarNoteFragment calendarNoteFragment = this.fragment;
        // The deletion is only launched; the steps below do not wait for it to finish.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(calendarNoteFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DeleteCurrentNoteKt.deleteCurrentNote(calendarNoteFragment, continuation));
        // The update result carries an empty string under bundle_key_alert_dialog.
        FragmentKt.setFragmentResult(calendarNoteFragment, "request_key_delete_all_calendar_note_ui_update", BundleKt.bundleOf(TuplesKt.to("bundle_key_alert_dialog", "")));
        Toast.makeText(calendarNoteFragment.getContext(), calendarNoteFragment.getString(R.string.calendar_notes_deleted), Toast.LENGTH_SHORT).show();
        NavHostFragment.findNavController(calendarNoteFragment).popBackStack();
        NavHostFragment.findNavController(calendarNoteFragment).popBackStack();
    }
}
