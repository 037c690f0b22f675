/*
 * Property delegate that reads and writes one Float under prefKey through the inherited prefs. A
 * read returns defaultValue when the key is absent, and a write goes through edit().apply().
 */
package app.network.error

import kotlin.reflect.KProperty

class FloatPreference(
        prefName: String?,
        prefKey: String,
        val defaultValue: Float
) : PrefDelegate<Float>(prefName, prefKey) {

    override operator fun getValue(
            thisRef: Any?,
            property: KProperty<*>
    ): Float = prefs.getFloat(prefKey, defaultValue)

    override operator fun setValue(
            thisRef: Any?,
            property: KProperty<*>,
            value: Float
    ) = prefs.edit().putFloat(prefKey, value).apply()
}
