/*
 * Factory functions that create preference delegates. Overloads taking prefName choose a named
 * file, and the others pass null so PrefDelegate uses its default file. data and optional turn a
 * PersistentStorage into property delegates, taking the class and serializer from the reified
 * type.
 */
package app.network.error

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.serialization.serializer
import org.json.JSONArray

fun intPref(prefName: String, prefKey: String, defaultValue: Int = 0): IntPreference = IntPreference(prefName, prefKey, defaultValue)

fun longPref(prefName: String, prefKey: String, defaultValue: Long = 0) = LongPref(prefName, prefKey, defaultValue)

fun floatPref(prefName: String, prefKey: String, defaultValue: Float = 0f): FloatPreference = FloatPreference(prefName, prefKey, defaultValue)

/**
 * Unlike the key-only overload, this one gives defaultValue no default, so callers must pass it.
 */
fun stringPref(prefName: String, prefKey: String, defaultValue: String?): StringPref = StringPref(prefName, prefKey, defaultValue)

fun booleanPref(prefName: String, prefKey: String, defaultValue: Boolean = false): BooleanPreference = BooleanPreference(prefName, prefKey, defaultValue)

fun stringSetPref(prefName: String, prefKey: String, defaultValue: Set<String> = HashSet()): StringSetPref = StringSetPref(prefName, prefKey, defaultValue)


fun intPref(prefKey: String, defaultValue: Int = 0): IntPreference = IntPreference(null, prefKey, defaultValue)

fun longPref(prefKey: String, defaultValue: Long = 0) = LongPref(null, prefKey, defaultValue)

fun floatPref(prefKey: String, defaultValue: Float = 0f): FloatPreference = FloatPreference(null, prefKey, defaultValue)

fun stringPref(prefKey: String, defaultValue: String? = null): StringPref = StringPref(null, prefKey, defaultValue)

fun nonNullStringPref(prefKey: String, defaultValue: String): NonNullStringPref = NonNullStringPref(null, prefKey, defaultValue)

fun booleanPref(prefKey: String, defaultValue: Boolean = false): BooleanPreference = BooleanPreference(null, prefKey, defaultValue)

fun stringSetPref(prefKey: String, defaultValue: Set<String> = HashSet()): StringSetPref = StringSetPref(null, prefKey, defaultValue)


/**
 * The reified T supplies both the class used for type dispatch and the serializer for the JSON
 * fallback. With JsonPrefStore, `var n by store.data("n", 5)` takes the Int branch and reads 5
 * while the key is absent.
 */
inline fun <reified T : Any> PersistentStorage.data(key: String, defaultValue: T) = object : ReadWriteProperty<Any?, T> {
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) =
        this@data.setData(key, T::class.java, serializer<T>(), value)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return this@data.getData(key, T::class.java, serializer<T>(), defaultValue) as T
    }
}

/**
 * With JsonPrefStore, a primitive T still reads as non-null. For example, an absent Int key with a
 * null default reads 0.
 */
inline fun <reified T : Any> PersistentStorage.optional(key: String, defaultValue: T? = null) = object : ReadWriteProperty<Any?, T?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        return this@optional.getData(key, T::class.java, serializer<T>(), defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        this@optional.setData(key, T::class.java, serializer<T>(), value)
    }
}


/**
 * Wraps the list elements in an org.json JSONArray and returns compact text; for example,
 * listOf(1, 2) gives "[1,2]".
 */
fun <T> toJSONString(value: List<T>): String = JSONArray(value).toString()
