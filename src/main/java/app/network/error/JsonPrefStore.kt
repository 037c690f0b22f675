/*
 * Keeps values in a SharedPreferences file. Int, Float, Long, Boolean and String values are stored
 * natively, and any other type is stored as a JSON string built with the supplied Json and
 * serialization strategy. The file is opened lazily on first read or write. getData and setData
 * branch on the same class checks, so a key should be read with the class it was written with.
 */
package app.network.error

import android.content.Context
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

class JsonPrefStore(prefName: String?, val json: Json, context: Context) : PersistentStorage {
    /**
     * Held as a Lazy so the preferences file is opened only on first access; prefs delegates to
     * it.
     */
    val lazyPrefs = lazy { context.getSharedPreferences(prefName ?: "", Context.MODE_PRIVATE) }

    private val prefs by lazyPrefs

    fun <T> encode(value: T, strategy: SerializationStrategy<T>): String {
        return json.encodeToString(strategy, value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> getData(key: String, clazz: Class<T>, strategy: DeserializationStrategy<T>, default: T?): T? {
        return when {
            clazz == Int::class.java || clazz == Int::class.javaObjectType -> prefs.getInt(key, (default
                ?: 0) as Int)

            clazz == String::class.java || clazz == String::class.java -> prefs.getString(key, default as String?) as? T

            clazz == Float::class.java || clazz == Float::class.javaObjectType -> prefs.getFloat(key, (default
                ?: 0f) as Float)

            clazz == Long::class.java || clazz == Long::class.javaObjectType -> prefs.getLong(key, (default
                ?: 0L) as Long)

            clazz == Boolean::class.java || clazz == Boolean::class.javaObjectType -> prefs.getBoolean(key, (default
                ?: false) as Boolean)

            // Any other type is kept as a JSON string
            else -> {
                // A missing key gives the default (null if none), which is returned without decoding.
                val v = prefs.getString(key, null)
                if (v != null) json.decodeFromString<T>(strategy, v) else default
            }
        } as T?
    }

    /**
     * A null Int, Float, Long or Boolean is stored as zero or false, so later reads return that
     * rather than the default. A null String or other type reaches putString as null, which
     * removes the key.
     */
    override fun <T> setData(key: String, clazz: Class<T>, strategy: SerializationStrategy<T>, value: T?) {
        // All puts share one editor saved by apply(), so the change is visible in memory at once
        // but written to disk later.
        with(prefs.edit()) {
            when {
                clazz == Int::class.java || clazz == Int::class.javaObjectType -> putInt(key, (value
                    ?: 0) as Int)

                clazz == String::class.java || clazz == String::class.java -> putString(key, value as? String)

                clazz == Float::class.java || clazz == Float::class.javaObjectType -> putFloat(key, (value
                    ?: 0f) as Float)

                clazz == Long::class.java || clazz == Long::class.javaObjectType -> putLong(key, (value
                    ?: 0L) as Long)

                clazz == Boolean::class.java || clazz == Boolean::class.javaObjectType -> putBoolean(key, (value
                    ?: false) as Boolean)

                else -> {
                    putString(key, value?.let { encode(it, strategy) })
                }
            }
        }.apply()
    }
}
