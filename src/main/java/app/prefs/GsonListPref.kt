/*
 * Stores a List<T> as one JSON string preference. Gson turns the list into text on write and back
 * into a list on read. The string itself is kept by an inner stringPref delegate under the same
 * key, and reads fall back to defaultValue when nothing is stored.
 */
package app.prefs

import app.network.error.PrefDelegate
import app.network.error.stringPref
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.reflect.KProperty

open class GsonListPref<T>(
    private val gson: Gson,
    prefKey: String,
    private val defaultValue: List<T>,
) : PrefDelegate<List<T>>(null, prefKey) {

    private val delegate = stringPref(prefKey = prefKey, defaultValue = defaultValue?.let(::toJson))
    private var gsonInternal: String? by delegate

    private inner class ToJsonTypeToken : TypeToken<List<T>>()
    private inner class FromJsonTypeToken : TypeToken<List<T>>()

    /**
     * List type with the element type taken from a subclass's type argument, when one is given.
     */
    private val fromJsonType: Type by lazy {
        val superType = javaClass.genericSuperclass
        /**
         * Only a direct subclass that fixes T, such as an anonymous object extending
         * GsonListPref<Foo>, exposes a concrete element type here; otherwise the token holds just
         * the type variable T.
         */
        if (superType is ParameterizedType && superType.rawType == GsonListPref::class.java) {
            TypeToken.getParameterized(List::class.java, superType.actualTypeArguments[0]).type
        } else {
            FromJsonTypeToken().type
        }
    }

    fun toJson(list: List<T>): String {
        return gson.toJson(list, ToJsonTypeToken().type)
    }

    fun fromJson(json: String): List<T> {
        return gson.fromJson(json, fromJsonType)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): List<T> {
        return gsonInternal?.let(::fromJson) ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: List<T>) {
        gsonInternal = toJson(value)
    }
}
