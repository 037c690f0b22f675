package localization

import android.text.TextUtils
import android.view.View
import app.passenger.data.AppLocaleManager
import java.util.Locale

/** The app's chosen locale, e.g. "fa" or "en". */
fun getLocale(): String = AppLocaleManager.getCurrentLocale()

/** Whether the app's chosen locale is written right to left, e.g. "fa". */
fun isRtl(): Boolean = TextUtils.getLayoutDirectionFromLocale(Locale(getLocale())) == View.LAYOUT_DIRECTION_RTL
