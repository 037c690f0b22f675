package app.prefs

/**
 * Key-value storage that outlives the process. A missing key gives defaultValue.
 */
interface PersistentStorage {
    fun <T> getData(key: String, clazz: Class<T>, defaultValue: T? = null): T?

    fun <T> setData(key: String, clazz: Class<T>, value: T?)
}
