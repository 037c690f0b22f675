package app.persistentmap

import app.immutable.ImmutableSet

/**
 * An implementation of the [Map.keys] interface for the [PersistentHashMap] class.
 *
 * @param K the type of keys in the hash map backing this set
 * @param V the type of values in the hash map backing this set
 */
class KeySet<K, V>(val map: PersistentHashMap<K, V>) : AbstractSet<K>(), ImmutableSet<K> {

    /**
     * Membership is a key lookup in the map, so no iteration is needed.
     */
    override fun contains(element: K): Boolean = map.containsKey(element)

    /**
     * Size is read from the map on each access.
     */
    override val size: Int get() = map.size

    override fun iterator(): Iterator<K> = KeyIterator(map)

}
