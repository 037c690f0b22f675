/*
 * Property delegate that reads and writes one Boolean under prefKey through the inherited prefs. A
 * read returns defaultValue when the key is absent, and a write goes through edit().apply().
 */
package app.network.error

import kotlin.reflect.KProperty

class BooleanPreference(
    prefName: String?,
    prefKey: String,
    val defaultValue: Boolean
) : PrefDelegate<Boolean>(prefName, prefKey) {

    override operator fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): Boolean = prefs.getBoolean(prefKey, defaultValue)

    override operator fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: Boolean
    ) = prefs.edit().putBoolean(prefKey, value).apply()
}
