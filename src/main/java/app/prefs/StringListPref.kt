/*
 * Keeps a List<T> as a JSON array string, reading it into a fresh MutableList on every get.
 */
package app.prefs

import app.network.error.PrefDelegate
import app.network.error.toJSONString
import org.json.JSONArray
import kotlin.reflect.KProperty

open class StringListPref<T>(
    prefKey: String
) : PrefDelegate<List<T>>(null, prefKey) {

    override fun getValue(thisRef: Any?, property: KProperty<*>): MutableList<T> {
        val string = prefs.getString(prefKey, "[]")
        return toMutableArray(string ?: "[]")
    }

    /**
     * An empty value resets the stored array to "[]"; any other value is appended to the stored
     * elements instead of replacing them.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: List<T>) {
        if (value.isEmpty()) {
            prefs.edit().putString(prefKey,"[]").apply()
        }
        val list = getValue(thisRef, property)
        list.addAll(value)
        prefs.edit().putString(prefKey, toJSONString(list)).apply()
    }

    @Suppress("UNCHECKED_CAST")
    private fun toMutableArray(json: String): MutableList<T> {
        val array = JSONArray(json)
        return MutableList(array.length()) { array.get(it) as T }
    }
}
