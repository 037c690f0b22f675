/*
 * Walks a PersistentHashMap in its iterator's order, pairing each key with its value as an entry.
 */
package app.persistentmap

import app.mapentry.MapEntry

class EntryIterator<K, V>(map: PersistentHashMap<K, V>) : Iterator<Map.Entry<K, V>> {

    private val iterator = PersistentMapIterator(map.firstKey, map.hashMap)

    override fun hasNext(): Boolean = iterator.hasNext()

    @Suppress("UNCHECKED_CAST")
    override fun next(): Map.Entry<K, V> {
        // nextKey is read before next() is called, so it matches the value that call returns.
        val key = iterator.nextKey as K
        val value = iterator.next().value
        return MapEntry(key, value)
    }

}
