package app.loyalty.faq

import android.content.Context
import app.api.errors.CalendarDate
import app.api.errors.getMonthName
import app.util2.toLocaleDigits

/**
 * Day and year go through toLocaleDigits; the month name is looked up from monthIndex.
 */
fun CalendarDate.toDayMonthYearFormat(context: Context) =
    "${toLocaleDigits(day, false)} ${getMonthName(monthIndex, context)} ${toLocaleDigits(year, false)}"
