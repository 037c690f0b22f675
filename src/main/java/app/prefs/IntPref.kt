/*
 * Property delegate backing an Int property with one preference entry; reads fall back to
 * defaultValue when the key is missing, and writes are committed with apply().
 */
package app.prefs

import app.network.error.PrefDelegate
import kotlin.reflect.KProperty

class IntPref(prefsName: String?, prefKey: String, val defaultValue: Int) :
    PrefDelegate<Int>(prefsName, prefKey) {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
        return prefs.getInt(prefKey, defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        prefs.edit().putInt(prefKey, value).apply()
    }
}
