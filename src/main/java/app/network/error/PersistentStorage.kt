package app.network.error

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy

/**
 * Key-value storage that outlives the process; values that are not primitives or strings are kept
 * with the given serializer. A missing key gives the default.
 */
interface PersistentStorage {
    fun <T> getData(key: String, clazz: Class<T>, strategy: DeserializationStrategy<T>, default: T?): T?

    fun <T> setData(key: String, clazz: Class<T>, strategy: SerializationStrategy<T>, value: T?)
}
