/*
 * Closed set of three profit states, where only Profitable carries an amount, a date and an
 * optional warning.
 */
package app.credit

import taxi.tap30.passenger.domain.entity.TimeEpoch

sealed class ProfitStatus {
    data class Profitable(
        val amount: Long,
        val date: TimeEpoch,
        val nonProfitableWarning: NonProfitableWarning? = null,
    ) : ProfitStatus()

    data class Inactive(
        val minOptInBalance: Long,
        val profitShare: Int
    ) : ProfitStatus()

    /**
     * Carries no data, so it is one shared instance.
     */
    object Ineligible : ProfitStatus()

    companion object
}
