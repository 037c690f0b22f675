package app.prefs

import com.google.gson.Gson
import kotlin.reflect.KProperty

/**
 * Stores T as a JSON string under prefKey; valueClass is needed because T is erased at runtime.
 */
open class GsonPref<T>(
    private val gson: Gson,
    prefKey: String,
    private val defaultValue: T,
    private val valueClass: Class<T>
) : PreferenceDelegate<T>(null, prefKey) {

    /**
     * The default is serialized once here; gson is already set, since constructor properties
     * initialize first.
     */
    private val delegate = stringPref(key = prefKey, defaultValue = defaultValue?.let(::toJson))
    private var gsonInternal: String? by delegate

    fun toJson(value: T?): String? {
        return if (value == null) null else gson.toJson(value)
    }

    fun fromJson(json: String): T {
        return gson.fromJson(json, valueClass)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // A missing or null stored string yields defaultValue.
        return gsonInternal?.let(::fromJson) ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // Setting null stores null, so later reads return defaultValue.
        gsonInternal = toJson(value)
    }
}
