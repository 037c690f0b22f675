package util

import android.app.Activity
import app.util2.LocaleUtils
import app.util2.localePref

/**
 * Makes [language] the app's language: it is stored for the next start and applied to this
 * activity's resources.
 */
fun Activity.updateLocale(language: String) {
    var currentLocale: String? by localePref()
    currentLocale = language
    LocaleUtils.updateLocale(this, language)
}
