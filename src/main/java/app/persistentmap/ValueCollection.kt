package app.persistentmap

import app.immutable.ImmutableCollection

/**
 * An implementation of the [Map.values] interface for the [PersistentHashMap] class.
 *
 * @param K the type of keys in the hash map backing this collection
 * @param V the type of values in the hash map backing this collection
 */
class ValueCollection<K, V>(val map: PersistentHashMap<K, V>) : AbstractCollection<V>(), ImmutableCollection<V> {

    /**
     * Delegates to the map's value search, which can scan every entry.
     */
    override fun contains(element: V): Boolean = map.containsValue(element)

    /**
     * Always equals the map's entry count, read on each access.
     */
    override val size: Int get() = map.size

    override fun iterator(): Iterator<V> = ValueIterator(map)

}
