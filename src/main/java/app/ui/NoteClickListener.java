/*
 * Handles five click behaviours in one listener class, choosing between them by kind. Owner and
 * payload are untyped and are cast per kind, so callers must pass matching types or onClick throws
 * ClassCastException. Kind 0 opens a note's update page from the calendar screen. Kind 1 saves a
 * note through the repository, and kind 2 runs a wrapped listener and then dismisses a snackbar.
 * Kind 3 toggles the stats panel and stores the setting, and any other kind saves a list of notes
 * while a fragment is attached.
 */
package app.ui;

import net.selrario.weeklycalendar_notes.UserPreferences;

import kotlin.jvm.internal.Intrinsics;

import app.calendar.handlers.ActionCalendarFragmentToCalendarNoteFragment;

import app.recurrence.CalendarNoteDateUtils;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.snackbar.Snackbar;


import java.util.Iterator;
import java.util.List;

import net.selrario.weeklycalendar_notes.data.CalendarNoteRepository;
import net.selrario.weeklycalendar_notes.model.CalendarNote;
import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.CalendarNoteDetailsPageType;
import net.selrario.weeklycalendar_notes.ui.calendarnotelist.NoteListFragment;

import net.selrario.weeklycalendar_notes.databinding.NoteListBinding;
import net.selrario.weeklycalendar_notes.R;

public final class NoteClickListener
    implements View.OnClickListener {
  /**
   * Selects the branch in onClick, and every value outside 0 to 3 takes the default branch.
   */
  public final int kind;
  public final Object owner;
  public final Object payload;

  public NoteClickListener(int kind, Object owner, Object payload) {
    this.kind = kind;
    this.owner = owner;
    this.payload = payload;
  }

  @Override
  public final void onClick(View view) {
        switch (kind) {
          case 0: {
        CardView card = (CardView) owner;
        CalendarNote note = (CalendarNote) payload;
        NavController navController = Navigation.findNavController(card);
        NavBackStackEntry currentEntry = navController.getCurrentBackStackEntry();
        // Navigation happens only from the calendar destination, so a click is ignored when the
        // back stack is empty or another screen is showing, including a second click that arrives
        // after the first one has already navigated away.
        boolean onCalendarFragment = currentEntry != null && currentEntry.getDestination().getId() == R.id.calendarFragment;
        if (onCalendarFragment) {
          NavController targetNavController = Navigation.findNavController(card);
          // The action carries the UPDATE_NOTE page type, the note's id and a date derived from
          // the note.
          targetNavController.navigate(new ActionCalendarFragmentToCalendarNoteFragment(
              CalendarNoteDetailsPageType.UPDATE_NOTE, note.getId(), CalendarNoteDateUtils.toDate(note)));
        }
        return;
      }
          case 1: {
        CalendarNoteRepository repository = (CalendarNoteRepository) owner;
        CalendarNote note = (CalendarNote) payload;
        // Saves the payload note through the repository passed as owner.
        repository.addNote(note);
        return;
      }
          case 2: {
        Snackbar snackbar = (Snackbar) owner;
        View.OnClickListener listener = (View.OnClickListener) payload;
        // The wrapped listener runs first, then the snackbar is dismissed.
        listener.onClick(view);
        snackbar.dismiss();
        return;
      }
          case 3: {
        NoteListBinding binding = (NoteListBinding) owner;
        ImageView imageView = (ImageView) payload;
        SharedPreferences preferences = UserPreferences.preferences;
        // The shared preferences are a static that must be set before this click, and if it is
        // null an uninitialized-property exception naming user_preferences is thrown.
        if (preferences != null) {
          // The value defaults to false when never written, so the first click shows the panel
          // (VISIBLE), sets the icon foreground to white and stores true; the next click hides the
          // panel, sets icon_select and stores false.
          boolean showStats = preferences.getBoolean("show_stat_in_note_list", false);
          boolean newSetting = !showStats;
          binding.statPanel.setVisibility(showStats ? View.GONE : View.VISIBLE);
          imageView.setForeground(!showStats
              ? new ColorDrawable(imageView.getContext().getColor(R.color.white))
              : new ColorDrawable(imageView.getContext().getColor(R.color.icon_select)));
          // The static is read again before editing, and apply writes the change asynchronously.
          SharedPreferences editPreferences = UserPreferences.preferences;
          if (editPreferences != null) {
            SharedPreferences.Editor editor = editPreferences.edit();
            editor.putBoolean("show_stat_in_note_list", newSetting);
            editor.apply();
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("user_preferences");
            throw null;
          }
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("user_preferences");
          throw null;
        }
        return;
      }
          default: {
        // The default branch expects owner to be a list of CalendarNote and payload to be the
        // fragment whose view model holds the repository.
        List notes = (List) owner;
        NoteListFragment fragment = (NoteListFragment) payload;
        Iterator iterator = notes.iterator();
        while (iterator.hasNext()) {
          CalendarNote note = (CalendarNote) iterator.next();
          // A note is added only while the fragment is added; notes met while it is not added
          // are skipped.
          if (fragment.isAdded()) {
            // Each note is saved with the same addNote call that kind 1 uses.
            fragment.getViewModel().repository.addNote(note);
          }
        }
        return;
      }
        }
  }
}
