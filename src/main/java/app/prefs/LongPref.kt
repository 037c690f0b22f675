/*
 * Property delegate backing a Long property with one preference entry; reads fall back to
 * defaultValue when the key is missing, and writes are committed with apply().
 */
package app.prefs

import app.network.error.PrefDelegate
import kotlin.reflect.KProperty

class LongPref(prefsName: String?, prefKey: String, val defaultValue: Long) :
    PrefDelegate<Long>(prefsName, prefKey) {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Long {
        return prefs.getLong(prefKey, defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        prefs.edit().putLong(prefKey, value).apply()
    }
}
