package carmarker

/**
 * Keeps the drivers shown on the map (at most maxCount, taken in the order given) and tells, for each
 * update, which of them left, which stayed and which are new. Two drivers are the same when isSame says so.
 */
class DriverDiffer<T>(
    private val maxCount: Int,
    private val isSame: (T, T) -> Boolean,
) {
    private var shown: List<T> = emptyList()

    /**
     * onReplace gets the shown drivers missing from the update, onUnchanged the updated drivers already
     * shown, and onInsert each new driver; a new driver for which onInsert answers false is not kept,
     * so the next update offers it again.
     */
    fun updateWith(
        updated: List<T>,
        onUnchanged: (List<T>) -> Unit,
        onInsert: (T) -> Boolean,
        onReplace: (List<T>) -> Unit,
    ) {
        val incoming = updated.take(maxCount)
        val removed = shown.filter { old -> incoming.none { isSame(old, it) } }
        val unchanged = incoming.filter { new -> shown.any { isSame(it, new) } }
        val added = incoming.filter { new -> shown.none { isSame(it, new) } }
        if (removed.isNotEmpty()) onReplace(removed)
        if (unchanged.isNotEmpty()) onUnchanged(unchanged)
        shown = unchanged + added.filter(onInsert)
    }

    /** Forgets the shown drivers, so the next update offers every driver as new. */
    fun clear() {
        shown = emptyList()
    }
}
