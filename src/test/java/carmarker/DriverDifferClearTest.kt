/*
 * Feeds the same two drivers to a DriverDiffer three times, calling clear() before the third pass,
 * and records which callback each driver reaches.
 */
package carmarker

import org.junit.Assert.assertEquals
import org.junit.Test

/** Once the map's markers are gone (the container stopped), the differ offers every driver as new again. */
class DriverDifferClearTest {
    @Test
    fun aClearedDifferOffersTheSameDriversForNewMarkers() {
        // Drivers are matched by plain string equality through the lambda.
        val differ = DriverDiffer<String>(10) { a, b -> a == b }
        val inserted = mutableListOf<String>()
        val unchanged = mutableListOf<String>()
        val update = { drivers: List<String> ->
            differ.updateWith(drivers, onUnchanged = { unchanged += it }, onInsert = { inserted += it; true }, onReplace = {})
        }

        update(listOf("d1", "d2"))
        // On an identical second pass each driver reaches onUnchanged, not onInsert.
        update(listOf("d1", "d2"))
        assertEquals(listOf("d1", "d2"), inserted)
        assertEquals(listOf("d1", "d2"), unchanged)

        differ.clear()
        update(listOf("d1", "d2"))
        assertEquals(listOf("d1", "d2", "d1", "d2"), inserted)
        // The third pass inserts again and adds nothing to unchanged.
        assertEquals(listOf("d1", "d2"), unchanged)
    }
}
