/*
 * Pairs a set of flags with a map of allowed violations. The map is copied into an
 * insertion-ordered LinkedHashMap. DEFAULT has both empty.
 */
package app.policy;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

public final class StrictModePolicy {
    public static final StrictModePolicy DEFAULT = new StrictModePolicy(SetsKt.emptySet(), MapsKt.emptyMap());
    public final Set flags;
    public final LinkedHashMap allowedViolations;

    public StrictModePolicy(Set set, Map map) {
        // The set is kept as given; only the map is copied.
        this.flags = set;
        // Copying entry by entry keeps the source map's iteration order and stops later changes to
        // the caller's map from reaching this instance.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put(entry.getKey(), entry.getValue());
        }
        this.allowedViolations = linkedHashMap;
    }
}
