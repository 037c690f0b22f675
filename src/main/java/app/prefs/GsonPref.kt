/*
 * Stores one object of type T as a JSON string preference, converting it with Gson against the
 * given Class on read and write; the text is held by a stringPref delegate under key.
 */
package app.prefs

import app.network.error.PrefDelegate
import app.network.error.stringPref
import com.google.gson.Gson
import kotlin.reflect.KProperty

open class GsonPref<T>(
    private val gson: Gson,
    key: String,
    private val defaultValue: T?,
    private val javaClass: Class<T>
) : PrefDelegate<T>(null, key) {

    private val delegate = stringPref(prefKey = key, defaultValue = defaultValue?.let(::toJson))
    private var gsonInternal: String? by delegate

    fun toJson(value: T?): String? {
        return if (value == null) null else gson.toJson(value)
    }

    fun fromJson(json: String): T {
        return gson.fromJson(json, javaClass)
    }

    /**
     * When no JSON string is stored, defaultValue is returned as is.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        @Suppress("UNCHECKED_CAST")
        return gsonInternal?.let(::fromJson) ?: defaultValue as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        gsonInternal = toJson(value)
    }
}
