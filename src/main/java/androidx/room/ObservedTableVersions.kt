/*
 * Keeps one version counter per table as an IntArray inside a MutableStateFlow, so collectors
 * receive a new array each time increment bumps some tables. Updates never change the current
 * array in place. They build a replacement and publish it with compareAndSet, which lets
 * concurrent increments retry instead of overwriting each other.
 */
package androidx.room

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class ObservedTableVersions {
    val versions: Any

    constructor(tableCount: Int) {
        versions = MutableStateFlow(IntArray(tableCount))
    }

    constructor() {
        versions = LinkedHashMap<Any?, Any?>()
    }

    suspend fun collect(collector: FlowCollector<IntArray>): Nothing {
        (versions as MutableStateFlow<IntArray>).collect(collector)
    }

    fun increment(tableIds: Set<Int>) {
        // An empty set returns at once, so no new array is published and collectors are not woken.
        if (tableIds.isEmpty()) return

        // Retry until the compare-and-set wins against concurrent updates.
        while (true) {
            val versionsState = versions as MutableStateFlow<IntArray>
            val oldVersions = versionsState.value
            // A fresh array is required because IntArray equality is identity, and StateFlow only
            // emits a value unequal to the current one. For example, with tableIds {1}, [3, 5]
            // becomes a new array [3, 6].
            val newVersions = IntArray(oldVersions.size)
            for (tableId in oldVersions.indices) {
                newVersions[tableId] =
                    if (tableIds.contains(tableId)) oldVersions[tableId] + 1 else oldVersions[tableId]
            }
            if (versionsState.compareAndSet(oldVersions, newVersions)) {
                break
            }
        }
    }
}
