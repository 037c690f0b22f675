/*
 * Property delegate for a nullable String stored under prefKey.
 */
package app.network.error

import kotlin.reflect.KProperty

open class StringPref(prefName: String?, prefKey: String, val defaultValue: String?) : PrefDelegate<String?>(prefName, prefKey) {
    override fun getValue(thisRef: Any?, property: KProperty<*>): String? {
        return prefs.getString(prefKey, defaultValue)
    }

    /**
     * Writing null removes the key, so the next read returns defaultValue.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        prefs.edit().putString(prefKey, value).apply()
    }
}
