package app.valtefen.nav;

import kotlin.jvm.functions.Function1;


import net.selrario.weeklycalendar_notes.model.ValteFen;

/**
 * A function over notes that returns, boxed as a Boolean, the result of B3.g_2.a on the argument's
 * id and the captured note's id.
 */
public final class NoteIdMatcher implements Function1 {
    public final int kind;
    public final ValteFen note;

    public NoteIdMatcher(ValteFen valteFen, int i) {
        this.kind = i;
        this.note = valteFen;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        // Both kinds run the same code, so kind never changes the result. A non-ValteFen
        // argument throws ClassCastException.
        switch (this.kind) {
            case 0:
                ValteFen valteFen = (ValteFen) obj;
                z = B3.g_2.a(valteFen.getId(), this.note.getId());
                break;
            default:
                ValteFen valteFen2 = (ValteFen) obj;
                z = B3.g_2.a(valteFen2.getId(), this.note.getId());
                break;
        }
        return Boolean.valueOf(z);
    }
}
