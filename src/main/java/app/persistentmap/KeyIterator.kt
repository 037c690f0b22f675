/*
 * Yields the keys of a PersistentHashMap in its iterator's order.
 */
package app.persistentmap

class KeyIterator<K, V>(map: PersistentHashMap<K, V>) : Iterator<K> {

    private val iterator = PersistentMapIterator(map.firstKey, map.hashMap)

    override fun hasNext(): Boolean = iterator.hasNext()

    @Suppress("UNCHECKED_CAST")
    override fun next(): K {
        val key = iterator.nextKey as K
        // Called only to advance; its value is discarded.
        iterator.next()
        return key
    }
}
