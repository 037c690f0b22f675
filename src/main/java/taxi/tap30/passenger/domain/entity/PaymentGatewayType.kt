/*
 * The two kinds a payment gateway can be marked with: IPG or NOT_SUPPORTED.
 */
package taxi.tap30.passenger.domain.entity

enum class PaymentGatewayType {
    IPG,
    NOT_SUPPORTED
}
