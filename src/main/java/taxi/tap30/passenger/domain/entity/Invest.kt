/*
 * Investment state is either the Unavailable singleton or Available, which carries the profit
 * share and the balance bounds for profit and opt-in.
 */
package taxi.tap30.passenger.domain.entity

sealed class Invest {
    object Unavailable : Invest()
    data class Available(
        val profit: Profit,
        val profitShare: Int,
        val minProfitableBalance: Long,
        val maxProfitableBalance: Long,
        val isOptIn: Boolean,
        val minOptInBalance: Long
    ) : Invest()
}
