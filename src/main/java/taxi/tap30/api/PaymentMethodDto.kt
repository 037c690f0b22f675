/*
 * Lists the payment methods CASH and CREDIT, matched by constant name on the wire.
 */
package taxi.tap30.api

enum class PaymentMethodDto {
    CASH,
    CREDIT
}
