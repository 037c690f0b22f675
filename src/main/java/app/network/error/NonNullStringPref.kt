/*
 * Property delegate for a String stored under prefKey that never returns null; it falls back to
 * defaultValue.
 */
package app.network.error

import kotlin.reflect.KProperty

open class NonNullStringPref(prefName: String?, prefKey: String, val defaultValue: String) : PrefDelegate<String>(prefName, prefKey) {
    override fun getValue(thisRef: Any?, property: KProperty<*>): String {
        // An absent key already gives defaultValue. The elvis also covers a null result from the
        // platform call.
        return prefs.getString(prefKey, defaultValue) ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        prefs.edit().putString(prefKey, value).apply()
    }
}
