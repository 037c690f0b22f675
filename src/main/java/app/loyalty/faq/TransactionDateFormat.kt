package app.loyalty.faq

import android.content.Context
import app.api.errors.getMonthName
import app.util2.getDayValue
import app.util2.getHour
import app.util2.getMinutes
import app.util2.getMonthValue
import app.util2.toLocaleDigits
import app.time.Timestamp
import loyalty.StringRes

/**
 * Formats a timestamp for a transaction row. The resource receives day, month name, hour and
 * minutes in that order, with digits localized and the minutes in two digits.
 */
internal fun Long.toTransactionItemFormattedDate(context: Context): String {
    val monthAsString = getMonthName(getMonthValue(), context)
    val dayAsString = getDayValue().toLocaleDigits(false)
    val hourAsString = Timestamp(this).getHour().toLocaleDigits(false)
    val minutesAsString = "%02d".format(Timestamp(this).getMinutes()).toLocaleDigits()
    return context.getString(StringRes.loyalty_transaction_dateformat, dayAsString, monthAsString, hourAsString, minutesAsString)

}
