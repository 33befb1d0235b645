package app.valtefen.actions;

import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import n3.UnitValue;

import net.selrario.weeklycalendar_notes.model.ValteFen;
import net.selrario.weeklycalendar_notes.ui.calendarnotedetails.ValteFenFragment;

import X3.ValteFenBinding;

/**
 * Collects two flows. Index 0 receives a single note and any other index receives the list of all
 * notes.
 */
public final class ValteFenObserver implements N3.FlowValueCollector {
    public final ValteFenFragment fragment;
    public final int index;

    public ValteFenObserver(ValteFenFragment valteFenFragment, int i) {
        this.index = i;
        this.fragment = valteFenFragment;
    }

    @Override // N3.FlowValueCollector
    public final Object emit(Object value, r3.CoroutineContinuation continuation) {
        UnitValue unit = UnitValue.INSTANCE;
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
                ArrayList arrayList = new ArrayList(kotlin.collections.i.z0(iterable));
                for (ValteFen valteFen2 : iterable) {
                    arrayList.add(valteFen2.getTitle());
                }
                List<String> titles = kotlin.collections.i.N0(kotlin.collections.i.A0(arrayList));
                ValteFenFragment valteFenFragment = this.fragment;
                // A new adapter is built on every emission and replaces the previous suggestions.
                ArrayAdapter arrayAdapter = new ArrayAdapter(valteFenFragment.requireContext(), android.R.layout.simple_dropdown_item_1line, titles);
                ValteFenBinding valteFenBinding = valteFenFragment.binding;
                Intrinsics.checkNotNull(valteFenBinding);
                valteFenBinding.titleInput.setAdapter(arrayAdapter);
                break;
        }
        return unit;
    }
}
