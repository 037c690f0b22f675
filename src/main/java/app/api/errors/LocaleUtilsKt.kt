/*
 * Derives right-to-left layout, a two-value language tag and a default font path from the stored
 * locale preference, grouping fa, iw and ar together throughout.
 */
package app.api.errors

import app.util2.localePref

val locale by localePref()

val isRtl: Boolean
    get() {
        val locale by localePref()
        return locale == "fa" || locale == "iw" || locale == "ar"
    }

val stringLocale
    get() = when (locale) {
        "en" -> "en"
        "ar", "fa", "iw" -> "fa"
        else -> ""
    }

val defaultFont: String
    get() {
        val locale by localePref()
        return when (locale) {
            "fa", "iw", "ar" -> "fonts/Dana-Medium.ttf"
            else -> "fonts/Roboto_Medium.ttf"
        }
    }
