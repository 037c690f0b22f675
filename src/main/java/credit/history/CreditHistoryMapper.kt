/*
 * Converts domain CreditHistory entries into the two row models, singly or for a whole list. Both
 * mark an entry as a deposit when its amount is zero or positive. The data model stores the amount
 * passed through abs, while the view model holds it preformatted with locale digits and currency.
 */
package credit.history

import android.content.Context
import app.digits.amplitude
import app.util2.toLocaleDigits
import app.util2.toLocaleFormat
import kotlin.math.abs
import taxi.tap30.passenger.domain.entity.CreditHistory
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * The id is the entry's date as epoch milliseconds, so entries sharing a date share an id.
 */
fun CreditHistory.toCreditHistoryData(context: Context) =
        CreditHistoryData(
                TimeEpoch(date).timeMillis,
                text,
                date.toLocaleFormat(context),
                abs(amount),
                currency,
                amount >= 0
        )

/**
 * Maps a credit history entry to the data shown in a list row.
 * Non-negative amounts count as deposits.
 */
fun CreditHistory.toCreditHistoryViewData(context: Context): CreditHistoryViewData =
        CreditHistoryViewData(
                text,
                date.toLocaleFormat(context),
                formatAmount(amount, currency),
                amountTextColor,
                amount >= 0
        )

fun List<CreditHistory>.toUiData(context: Context) = map {
    it.toCreditHistoryData(context)
}

fun List<CreditHistory>.toViewData(context: Context) = map {
    it.toCreditHistoryViewData(context)
}

fun formatAmount(amount: Int, currency: String): String {
    val number = amount.amplitude().toLocaleDigits(true)
    // The result is the number, one space, then the currency.
    return "%s %s".format(number, currency)
}
