/*
 * Holds one fixed, shared list of five page scale factors, 0.7 to 1.3.
 */
package app.calendar.handlers;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PageScales {
    private static final List<Float> SCALES = CollectionsKt.listOf(0.7F, 0.85F, 1.0F, 1.15F, 1.3F);

    public static final List<Float> getScales() {
        return SCALES;
    }
}
