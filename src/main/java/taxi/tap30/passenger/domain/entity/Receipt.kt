/*
 * Receipt lines are a name, an optional unit and a text value; the payment method falls back to
 * UNKNOWN when it is neither cash nor credit.
 */
package taxi.tap30.passenger.domain.entity

import java.io.Serializable

/**
 * A finished ride's receipt.
 */
data class Receipt(
    val color: String?,
    val description: String?,
    val items: List<Item>,
    val paymentMethod: ReceiptPaymentMethod
) : Serializable

data class Item(
    val name: String,
    val unit: String?,
    val value: String
) : Serializable

enum class ReceiptPaymentMethod {
    CASH,
    CREDIT,
    UNKNOWN
}
