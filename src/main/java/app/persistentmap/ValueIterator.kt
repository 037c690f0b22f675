/*
 * Yields the values of a PersistentHashMap in its iterator's order.
 */
package app.persistentmap

class ValueIterator<K, V>(map: PersistentHashMap<K, V>) : Iterator<V> {

    private val iterator = PersistentMapIterator(map.firstKey, map.hashMap)

    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): V = iterator.next().value

}
