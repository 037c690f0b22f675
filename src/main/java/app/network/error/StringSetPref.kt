/*
 * Property delegate for a set of strings stored under prefKey.
 */
package app.network.error

import kotlin.reflect.KProperty

class StringSetPref(prefName: String?, prefKey: String, val defaultValue: Set<String>) : PrefDelegate<Set<String>>(prefName, prefKey) {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Set<String> {
        // An absent key returns defaultValue. The elvis turns a null platform result into an empty
        // set.
        return prefs.getStringSet(prefKey, defaultValue) ?: emptySet()
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Set<String>) {
        prefs.edit().putStringSet(prefKey, value).apply()
    }
}
