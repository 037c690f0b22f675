/*
 * Property delegate that reads and writes one Int under prefKey through the inherited prefs. A
 * read returns defaultValue when the key is absent, and a write goes through edit().apply().
 */
package app.network.error

import kotlin.reflect.KProperty

class IntPreference(
        prefName: String?,
        prefKey: String,
        val defaultValue: Int
) : PrefDelegate<Int>(prefName, prefKey) {

    override operator fun getValue(
            thisRef: Any?,
            property: KProperty<*>
    ): Int = prefs.getInt(prefKey, defaultValue)

    override operator fun setValue(
            thisRef: Any?,
            property: KProperty<*>,
            value: Int
    ) = prefs.edit().putInt(prefKey, value).apply()
}
