/*
 * Pairs a string payment amount with its source, and toString labels it PaymentInfo.
 */
package app.plate.model

data class PaymentInfo2(
    val amount: String,
    val source: String
) {
    override fun toString(): String = "PaymentInfo(amount=$amount, source=$source)"
}
