/*
 * Builds a string of day, month name and year separated by spaces, passing the day and the year
 * through toLocaleDigits(false).
 */
package app.loyalty.faq

import android.content.Context
import app.api.errors.Date
import app.api.errors.getMonthName
import app.util2.toLocaleDigits

fun Date.toDayMonthYearFormat(context: Context) =
    "${day.toLocaleDigits(false)} ${getMonthName(monthIndex, context)} ${year.value.toLocaleDigits(false)}"
