package localization

import app.passenger.data.AppLocaleManager

/** The app's chosen locale, e.g. "fa" or "en". */
fun getLocale(): String = AppLocaleManager.getCurrentLocale()
