/*
 * Holds a credit balance, its amount, exchange rate and suggested values.
 */
package taxi.tap30.passenger.domain.entity

data class CreditInfo(
    val balance: String,
    val amount: Long,
    val creditExchangeRate: Float,
    val suggestedList: List<Int>
)
