/*
 * A payment gateway the user can pick, with its key, display name, image and type.
 */
package taxi.tap30.passenger.domain.entity

data class PaymentGateway(
    val key: String,
    val name: String,
    val imageUrl: String,
    val type: PaymentGatewayType
)
