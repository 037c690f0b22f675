package viewmodel

import android.content.Context
import app.util2.toDate
import app.util2.toLocaleMonthYearFormat
import org.threeten.bp.ZoneId
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Texts of the pay-later screens that need the app's resources.
 */
class BnplResources(private val context: Context) {

    /**
     * The month and year a transaction falls in, as the transaction list heads its groups.
     */
    fun monthTitle(date: TimeEpoch): String =
        toDate(date.timeMillis, ZoneId.systemDefault()).toLocaleMonthYearFormat(context)
}
