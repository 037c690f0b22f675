/*
 * Property delegate backing a Float property with one preference entry; reads fall back to
 * defaultValue when the key is missing, and writes are committed with apply().
 */
package app.prefs

import app.network.error.PrefDelegate
import kotlin.reflect.KProperty

class FloatPref(prefsName: String?, prefKey: String, val defaultValue: Float) :
    PrefDelegate<Float>(prefsName, prefKey) {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Float {
        return prefs.getFloat(prefKey, defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Float) {
        prefs.edit().putFloat(prefKey, value).apply()
    }
}
