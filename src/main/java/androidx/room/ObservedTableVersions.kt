package androidx.room

import kotlinx.coroutines.flow.m_2

class ObservedTableVersions {
    val versions: Any

    constructor(tableCount: Int) {
        versions = N3.StateFlowFactory.create(IntArray(tableCount))
    }

    constructor() {
        versions = LinkedHashMap<Any?, Any?>()
    }

    suspend fun collect(collector: D_2): Nothing {
        (versions as m_2).c(collector)
    }

    fun incrementTableVersions(tableIds: Set<Int>) {
        // An empty set leaves every version unchanged and skips the retry loop.
        if (tableIds.isEmpty()) return

        // Retry until the compare-and-set wins against concurrent updates.
        while (true) {
            val versionsState = versions as m_2
            val oldVersions = versionsState.value as IntArray
            // A fresh array keeps the old snapshot intact for the compare. Ids outside the array
            // are ignored: [3, 5] with {1, 7} becomes [3, 6].
            val newVersions = IntArray(oldVersions.size)
            for (tableId in oldVersions.indices) {
                newVersions[tableId] =
                    if (tableIds.contains(tableId)) oldVersions[tableId] + 1 else oldVersions[tableId]
            }
            if (versionsState.i(oldVersions, newVersions)) {
                break
            }
        }
    }
}
