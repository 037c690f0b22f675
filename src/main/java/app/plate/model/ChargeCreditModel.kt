/*
 * Wraps payment details to charge credit; it holds just a PaymentInfo2 value.
 */
package app.plate.model

data class ChargeCreditModel(
    val paymentInfo: PaymentInfo2
)
