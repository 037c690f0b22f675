/*
 * Property delegate that reads and writes one Boolean under prefKey in the store chosen by
 * PrefDelegate, returning defaultValue when the key is absent.
 */
package app.prefs

import app.network.error.PrefDelegate
import kotlin.reflect.KProperty

class BooleanPref(prefsName: String?, prefKey: String, val defaultValue: Boolean) :
    PrefDelegate<Boolean>(prefsName, prefKey) {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        return prefs.getBoolean(prefKey, defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        prefs.edit().putBoolean(prefKey, value).apply()
    }
}
