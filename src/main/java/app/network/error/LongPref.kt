/*
 * Property delegate for a Long stored under prefKey, returning defaultValue when the key is
 * absent.
 */
package app.network.error

import kotlin.reflect.KProperty

class LongPref(prefName: String?, prefKey: String, val defaultValue: Long) : PrefDelegate<Long>(prefName, prefKey) {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Long {
        return prefs.getLong(prefKey, defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        prefs.edit().putLong(prefKey, value).apply()
    }
}
