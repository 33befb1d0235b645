package app.valtefen.actions;

import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import B3.Intrinsics;

import kotlin.Unit;

import net.selrario.weeklycalendar_notes.model.ValteFen;
import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.ValteFenFragment;

import databinding.CalendarNoteBinding;

/**
 * Collects two flows. Index 0 receives a single note and any other index receives the list of all
 * notes.
 */
public final class ValteFenObserver implements FlowCollector {
    public final ValteFenFragment fragment;
    public final int index;

    public ValteFenObserver(ValteFenFragment valteFenFragment, int i) {
        this.index = i;
        this.fragment = valteFenFragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                ValteFen valteFen = (ValteFen) value;
                // A null emission leaves the form as it is.
                if (valteFen != null) {
                    this.fragment.bindNote(valteFen);
                }
                break;
            default:
                // Offer the distinct titles of all notes as suggestions.
                Iterable<ValteFen> iterable = (List) value;
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (ValteFen valteFen2 : iterable) {
                    arrayList.add(valteFen2.getTitle());
                }
                List<String> titles = CollectionsKt.toList(CollectionsKt.distinct(arrayList));
                ValteFenFragment valteFenFragment = this.fragment;
                // A new adapter is built on every emission and replaces the previous suggestions.
                ArrayAdapter arrayAdapter = new ArrayAdapter(valteFenFragment.requireContext(), android.R.layout.simple_dropdown_item_1line, titles);
                CalendarNoteBinding valteFenBinding = valteFenFragment.binding;
                Intrinsics.b(valteFenBinding);
                valteFenBinding.titleInput.setAdapter(arrayAdapter);
                break;
        }
        return unit;
    }
}
