/*
 * Saves the chosen locale string through a preference delegate and applies it to the given
 * context. Reads return the same stored value, and the companion function reads that preference
 * without needing an instance.
 */
package app.passenger.data

import android.content.Context
import passenger.api.LocaleStore
import app.security.wrapLocaledContext
import app.util2.localePref

class AppLocaleManager(val context: Context) : LocaleStore {

    private val localePreference = localePref()
    private var savedLocale by localePreference

    override fun changeLocale(locale: String) {
        savedLocale = locale
        wrapLocaledContext(context, locale)
        "Get local to $locale"
    }

    override fun getLocale(): String = savedLocale

    companion object {
        fun getCurrentLocale(): String {
            val locale by localePref()
            return locale
        }
    }
}
