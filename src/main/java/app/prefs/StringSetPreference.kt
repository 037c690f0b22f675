/*
 * Backs a delegated Set<String> property with the stored string set under prefKey, using the
 * inherited prefs store and writing asynchronously through apply().
 */
package app.prefs

import app.network.error.PrefDelegate
import kotlin.reflect.KProperty

class StringSetPreference(
    name: String,
    prefKey: String,
    val defaultValue: Set<String>,
) : PrefDelegate<Set<String>>(name, prefKey) {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Set<String> {
        // If the read gives null, an empty set is returned rather than defaultValue.
        return prefs.getStringSet(prefKey, defaultValue).orEmpty()
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Set<String>) {
        prefs.edit().putStringSet(prefKey, value).apply()
    }
}
