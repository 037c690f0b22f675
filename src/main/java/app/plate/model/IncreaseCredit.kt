/*
 * Holds the payment transaction built from an IncreaseCreditDto by toIncreaseCredit.
 */
package app.plate.model

data class IncreaseCredit(
    val paymentTransaction: PaymentTransaction2,
)
