package net.selrario.weeklycalendar_notes.ui.calendarnotedetails;

import functions.ResultListener;

import android.os.Bundle;
import android.widget.Toast;

import results.FragmentResults;
import bundles.Bundles;
import androidx.lifecycle.LifecycleOwnerKt;
import lang.Pairs;

import coroutines.CoroutineLauncher;
import lang.UnitValue;

import navigation.NavigationLookup;

import net.selrario.weeklycalendar_notes.R;

/**
 * Runs when the delete-all result arrives. It starts the deletion, posts a UI-update result, shows
 * a toast and navigates.
 */
public final class DeleteAllResultListener implements ResultListener {
    public final ValteFenFragment fragment;

    @Override
    public Object onResult(Object obj, Object obj2) {
        onResult((String) obj, (Bundle) obj2);
        return UnitValue.INSTANCE;
    }

    public DeleteAllResultListener(ValteFenFragment valteFenFragment) {
        this.fragment = valteFenFragment;
    }

    private void onResult(String str, Bundle bundle) {
        ValteFenFragment valteFenFragment = this.fragment;
        // The deletion is only launched; the steps below do not wait for it to finish.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(valteFenFragment.r()), null, null, new ValteFenFragment$setFragmentResultListeners$1$1(valteFenFragment, null), 3, null);
        // The update result carries an empty string under bundle_key_alert_dialog.
        FragmentResults.setFragmentResult(valteFenFragment, "request_key_delete_all_calendar_note_ui_update", Bundles.bundleOf(Pairs.of("bundle_key_alert_dialog", "")));
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(valteFenFragment.k(), valteFenFragment.o(R.string.calendar_notes_deleted), 0).show();
        NavigationLookup.findNavController(valteFenFragment).d();
        NavigationLookup.findNavController(valteFenFragment).d();
    }
}
