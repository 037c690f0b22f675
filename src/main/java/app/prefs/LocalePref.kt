/*
 * Locale preference under the key "locale" with the default "fa", kept as a lazily created single
 * instance and cached in memory after the first read.
 */
package app.prefs

import app.network.error.StringPref
import kotlin.reflect.KProperty

class LocalePref : StringPref(null, "locale", "fa") {

    companion object {
        val instance: LocalePref by lazy { Holder.INSTANCE }
    }

    object Holder {
        internal val INSTANCE = LocalePref()
    }

    private var cachedLocale: String? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): String {
        if (cachedLocale == null) {
            cachedLocale = super.getValue(thisRef, property)
        }
        return cachedLocale!!
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        super.setValue(thisRef, property, value)
        // Storing null clears the cache, so the next read loads the value again from the
        // preference.
        cachedLocale = value // update cache after setting
    }
}
